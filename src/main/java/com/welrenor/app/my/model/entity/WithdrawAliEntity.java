/*
 * Holds an account, a real name, an int is_bind flag, int can_min_withdraw and can_max_withdraw
 * limits and two text strings, all through plain accessors with no logic.
 */
package com.welrenor.app.my.model.entity;

import java.io.Serializable;

public class WithdrawAliEntity implements Serializable {
    private String account;
    private String realname;
    /**
     * is_bind is an int flag that reads 0 until set. Nothing here ties it to whether account holds
     * a value.
     */
    private int is_bind;
    /**
     * The minimum and maximum are separate ints, with no check that the minimum stays at or below
     * the maximum. Being ints, they cannot hold fractional amounts, unlike the String amounts in
     * WithdrawBean.
     */
    private int can_min_withdraw;
    private int can_max_withdraw;
    private String input_text;
    private String pay_text;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public int getCan_min_withdraw() {
        return can_min_withdraw;
    }

    public void setCan_min_withdraw(int can_min_withdraw) {
        this.can_min_withdraw = can_min_withdraw;
    }

    public int getCan_max_withdraw() {
        return can_max_withdraw;
    }

    public void setCan_max_withdraw(int can_max_withdraw) {
        this.can_max_withdraw = can_max_withdraw;
    }

    public String getInput_text() {
        return input_text;
    }

    public void setInput_text(String input_text) {
        this.input_text = input_text;
    }

    public String getPay_text() {
        return pay_text;
    }

    public void setPay_text(String pay_text) {
        this.pay_text = pay_text;
    }
}
