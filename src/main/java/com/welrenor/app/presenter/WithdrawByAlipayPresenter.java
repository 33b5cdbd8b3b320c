package com.welrenor.app.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.welrenor.app.KGToast;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.KGEmptyBody;
import com.welrenor.app.view.WithdrawByAlipayView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Withdraws the money typed to the bound Alipay account. The server checks it against the limits
 * and the balance and answers with its message; a withdrawal done tells the other screens
 * (WITHDRAW) and closes this one.
 */
public class WithdrawByAlipayPresenter extends BasePresenter<WithdrawByAlipayView> {
    private final KGLanguages languages;

    public WithdrawByAlipayPresenter(WithdrawByAlipayView view, float minMoney, float money) {
        super(view);
        languages = LanguageManager.getInstance(view.getContext()).getLanguages();
    }

    @Override
    public void start() {
        getView().setWithdrawing(false);
    }

    public void withdraw() {
        String money = getView().getWithdrawMoney();
        if (TextUtils.isEmpty(money)) {
            KGToast.makeText(getContext(), languages.kg_withdraw_money_empty).show();
            return;
        }
        getView().setWithdrawing(true);
        getService().withdrawAlipay(money).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastAnswer<KGEmptyBody>(getContext()) {
                    @Override
                    public void onSuccess(KGEmptyBody body) {
                        KGToast.makeText(getContext(), languages.kg_withdraw_alipay_succeed).show();
                        getContext().sendBroadcast(new Intent("com.welrenor.app.WITHDRAW"));
                        getView().getActivity().finish();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        getView().setWithdrawing(false);
                    }
                });
    }

    public void changeAlipay() {
        getView().changeAlipay();
    }
}
