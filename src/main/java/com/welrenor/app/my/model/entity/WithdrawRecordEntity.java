package com.welrenor.app.my.model.entity;

import java.io.Serializable;

/**
 * 提现记录: type 1 Alipay, else WeChat; status 3 failed (fail_reson says why), status_str its name.
 */
public class WithdrawRecordEntity implements Serializable {
    private int type;
    private String account;
    private String exchange_time;
    private int status;
    private String fail_reson;
    private String money;
    private String status_str;

    public int getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getExchange_time() {
        return exchange_time;
    }

    public int getStatus() {
        return status;
    }

    public String getFail_reson() {
        return fail_reson;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus_str() {
        return status_str;
    }
}
