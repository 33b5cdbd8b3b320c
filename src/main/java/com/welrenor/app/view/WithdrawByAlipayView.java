package com.welrenor.app.view;

/**
 * Withdrawal to the bound Alipay account.
 */
public interface WithdrawByAlipayView extends ActivityHost {
    void setWithdrawing(boolean isWithdrawing);

    String getWithdrawMoney();

    void changeAlipay();
}
