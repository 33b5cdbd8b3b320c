package com.welrenor.app.view;

/**
 * Withdrawal to WeChat: the safety code (while unbound), the real name and the money typed.
 */
public interface WithdrawByWechatView extends ActivityHost {
    String getSafeCode();

    String getMoney();

    String getRealName();
}
