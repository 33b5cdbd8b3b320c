package com.welrenor.app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.activity.BindAlipayActivity;
import com.welrenor.app.activity.VerifyMobileActivity;
import com.welrenor.app.activity.WithdrawByAlipayActivity;
import com.welrenor.app.activity.WithdrawByHistoryActivity;
import com.welrenor.app.activity.WithdrawByWechatActivity;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.KGWithdrawListBody;
import com.welrenor.app.view.WithdrawView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The withdraw home: loads the balance and the accounts into the body; Alipay asks to verify the
 * mobile and bind an account first when none is bound.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    /** 1 is the login's request code. */
    private static final int REQUEST_BIND_ALIPAY_VERIFY_MOBILE = 2;
    private static final int REQUEST_BIND_ALIPAY = 3;
    private final KGLanguages languages;
    private KGWithdrawListBody withdrawList;

    public WithdrawPresenter(WithdrawView view) {
        super(view);
        languages = LanguageManager.getInstance(view.getContext()).getLanguages();
    }

    @Override
    public void start() {
        if (withdrawList == null) {
            bindBody(getView().getBodyView());
        }
        getService().getWithdrawList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastAnswer<KGWithdrawListBody>(getContext()) {
                    @Override
                    public void onSuccess(KGWithdrawListBody body) {
                        hideLoading();
                        withdrawList = body;
                        text(R.id.withdraw_money, String.valueOf(body.getMoney()));
                        text(R.id.withdraw_ing, String.format(languages.kg_withdraw_list_total, body.getIng_total()));
                        text(R.id.alipay_account, body.getAlipay().getIs_bind() == 0 ? "" : body.getAlipay().getAccount());
                    }
                });
    }

    private void text(int id, String text) {
        ((TextView) getView().getBodyView().findViewById(id)).setText(text);
    }

    public void withdrawByAlipay() {
        if (withdrawList == null) {
            return;
        }
        KGWithdrawListBody.AlipayBean alipay = withdrawList.getAlipay();
        if (alipay.getIs_bind() == 0) {
            getView().getActivity().startActivityForResult(new Intent(getContext(), VerifyMobileActivity.class)
                    .putExtra("title", languages.kg_bind_alipay_title), REQUEST_BIND_ALIPAY_VERIFY_MOBILE);
        } else {
            startActivity(new Intent(getContext(), WithdrawByAlipayActivity.class)
                    .putExtra(WithdrawByAlipayActivity.PARAMS_ACCOUNT, alipay.getAccount())
                    .putExtra(WithdrawByAlipayActivity.PARAMS_REAL_NAME, alipay.getRealname())
                    .putExtra(WithdrawByAlipayActivity.PARAMS_MONEY, withdrawList.getMoney())
                    .putExtra(WithdrawByAlipayActivity.PARAMS_CAN_MIN_WITHDRAW, alipay.getCan_min_withdraw())
                    .putExtra(WithdrawByAlipayActivity.PARAMS_CAN_MAX_WITHDRAW, alipay.getCan_max_withdraw()));
        }
    }

    public void withdrawByWechat() {
        if (withdrawList != null) {
            KGWithdrawListBody.WechatBean wechat = withdrawList.getWechat();
            startActivity(WithdrawByWechatActivity.newIntent(getContext(), wechat.getIs_bind() == 1, wechat.getRealname(),
                    withdrawList.getMoney(), wechat.getTips_url()));
        }
    }

    public void history() {
        startActivity(new Intent(getContext(), WithdrawByHistoryActivity.class));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_BIND_ALIPAY_VERIFY_MOBILE) {
            getView().getActivity().startActivityForResult(new Intent(getContext(), BindAlipayActivity.class)
                    .putExtra(BindAlipayActivity.PARAMS_TITLE, languages.kg_bind_alipay_title), REQUEST_BIND_ALIPAY);
        } else if (requestCode == REQUEST_BIND_ALIPAY) {
            withdrawList.getAlipay().setIs_bind(1);
            withdrawList.getAlipay().setAccount(data.getStringExtra(BindAlipayActivity.RESULT_ACCOUNT));
            withdrawList.getAlipay().setRealname(data.getStringExtra(BindAlipayActivity.RESULT_REAL_NAME));
            withdrawByAlipay();
        }
    }
}
