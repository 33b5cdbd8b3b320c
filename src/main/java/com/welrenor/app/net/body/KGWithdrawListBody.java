/*
 * Withdraw page reply: an AlipayBean, a WechatBean, a money value and an ing_total count. The
 * outer class and both nested beans implement Serializable, so the whole object can go through
 * Java serialization. Both beans carry can_max_withdraw and can_min_withdraw, but nothing here
 * checks an amount against them or checks that the minimum is below the maximum.
 */
package com.welrenor.app.net.body;

import java.io.Serializable;

public class KGWithdrawListBody extends KGBody implements Serializable {
    private AlipayBean alipay;
    private int ing_total;

    public AlipayBean getAlipay() {
        return alipay;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    /**
     * Declared after its getter, which Java allows.
     */
    private WechatBean wechat;
    private float money;

    public float getMoney() {
        return money;
    }

    public int getIng_total() {
        return ing_total;
    }


    /**
     * AlipayBean has setters for is_bind, account and realname, so a caller can update a bound
     * account locally; WechatBean has no setters.
     */
    public static class AlipayBean implements Serializable{
        /**
         * can_max_withdraw   可提现最大金额
         * can_min_withdraw   可提现最小金额
         */

        private int is_bind;
        private String account;
        private String realname;
        private float can_max_withdraw;
        private float can_min_withdraw;

        public void setIs_bind(int is_bind) {
            this.is_bind = is_bind;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getIs_bind() {
            return is_bind;
        }

        public String getAccount() {
            return account;
        }

        public String getRealname() {
            return realname;
        }

        public float getCan_max_withdraw() {
            return can_max_withdraw;
        }

        public float getCan_min_withdraw() {
            return can_min_withdraw;
        }

    }

    public static class WechatBean implements Serializable{

        private int is_bind;
        private String realname;
        /**
         * Only WechatBean has tips_url; AlipayBean has an account field instead.
         */
        private String tips_url;
        private float can_max_withdraw;
        private float can_min_withdraw;

        public int getIs_bind() {
            return is_bind;
        }

        public String getRealname() {
            return realname;
        }

        public String getTips_url() {
            return tips_url;
        }

        public float getCan_max_withdraw() {
            return can_max_withdraw;
        }

        public float getCan_min_withdraw() {
            return can_min_withdraw;
        }
    }
}
