/*
 * Has the same is_bind, realname, can_min_withdraw, can_max_withdraw and input_text fields as
 * WithdrawAliEntity, but has tips_url in place of account and pay_text. All fields use plain
 * accessors.
 */
package com.welrenor.app.my.model.entity;

import java.io.Serializable;

public class WithdrawWXEntity implements Serializable {

    /**
     * Reads 0 when unset. As in WithdrawAliEntity, it is an int, not a boolean.
     */
    private int is_bind;
    private String realname;
    private String tips_url;
    /**
     * These are whole-number limits with no enforced order between minimum and maximum, so a
     * caller checking an amount must apply both bounds itself.
     */
    private int can_min_withdraw;
    private int can_max_withdraw;
    private String input_text;

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTips_url() {
        return tips_url;
    }

    public void setTips_url(String tips_url) {
        this.tips_url = tips_url;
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
}
