package com.welrenor.app.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.welrenor.app.KGToast;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.KGEmptyBody;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.WithdrawByWechatView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Withdraws to WeChat: an unbound user gives the safety code that the tips page tells how to get;
 * the server checks the money and answers with its message. A withdrawal done tells the other
 * screens (WITHDRAW) and closes this one.
 */
public class WithdrawByWechatPresenter extends BasePresenter<WithdrawByWechatView> {
    private final KGLanguages languages;
    private final boolean bind;
    private final String realName;
    private final float maxMoney;
    private final String tipUrl;
    private boolean withdrawing;

    public WithdrawByWechatPresenter(WithdrawByWechatView view, Boolean isBind, String realName, float maxMoney, String tipUrl) {
        super(view);
        languages = LanguageManager.getInstance(view.getContext()).getLanguages();
        this.bind = Boolean.TRUE.equals(isBind);
        this.realName = realName;
        this.maxMoney = maxMoney;
        this.tipUrl = tipUrl;
    }

    public boolean isBind() {
        return bind;
    }

    public String getRealName() {
        return realName;
    }

    public String getMoneyHint() {
        return String.format(languages.kg_withdraw_alipay_money_hint, DisplayUtils.subZeroAndDot(maxMoney));
    }

    /** The binding shows the values above; nothing is loaded. */
    public void init() {
        start();
    }

    @Override
    public void start() {
    }

    public void openTips() {
        if (!TextUtils.isEmpty(tipUrl)) {
            openUrl(tipUrl);
        }
    }

    public void withdraw() {
        String error = null;
        if (!bind && TextUtils.isEmpty(getView().getSafeCode())) {
            error = languages.kg_withdraw_wechat_safe_code_empty;
        } else if (TextUtils.isEmpty(getView().getRealName())) {
            error = languages.kg_withdraw_wechat_real_name_empty;
        } else if (TextUtils.isEmpty(getView().getMoney())) {
            error = languages.kg_withdraw_money_empty;
        }
        if (error != null) {
            KGToast.makeText(getContext(), error).show();
            return;
        }
        if (withdrawing) {
            return;
        }
        withdrawing = true;
        getService().withdrawWechat(getView().getMoney(), getView().getRealName(), getView().getSafeCode())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastAnswer<KGEmptyBody>(getContext()) {
                    @Override
                    public void onSuccess(KGEmptyBody body) {
                        KGToast.makeText(getContext(), languages.kg_withdraw_wechat_succeed).show();
                        getContext().sendBroadcast(new Intent("com.welrenor.app.WITHDRAW"));
                        getView().getActivity().finish();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        withdrawing = false;
                    }
                });
    }
}
