/*
 * Combines two String amounts, money and ing_total, with one WithdrawAliEntity and one
 * WithdrawWXEntity, all through plain accessors. Each entity is held by reference, so changes made
 * through getAlipay or getWechat show up in this bean.
 */
package com.welrenor.app.my.model.bean;

import com.welrenor.app.my.model.entity.WithdrawAliEntity;
import com.welrenor.app.my.model.entity.WithdrawWXEntity;

import java.io.Serializable;

public class WithdrawBean implements Serializable {

    /**
     * Amounts are Strings, so any sum, or any comparison against the entities' int withdraw
     * limits, needs parsing by the caller first.
     */
    private String money;
    private WithdrawAliEntity alipay;
    private WithdrawWXEntity wechat;
    private String ing_total;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public WithdrawAliEntity getAlipay() {
        return alipay;
    }

    public void setAlipay(WithdrawAliEntity alipay) {
        this.alipay = alipay;
    }

    public WithdrawWXEntity getWechat() {
        return wechat;
    }

    public void setWechat(WithdrawWXEntity wechat) {
        this.wechat = wechat;
    }

    public String getIng_total() {
        return ing_total;
    }

    public void setIng_total(String ing_total) {
        this.ing_total = ing_total;
    }
}
