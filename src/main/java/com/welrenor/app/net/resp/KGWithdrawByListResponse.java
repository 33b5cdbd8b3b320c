/*
 * Response listing withdrawal options. Its payload holds a balance string, an Alipay entry with an
 * account and a real name, and a WeChat entry with a real name only; each entry has an is_bind
 * int. Every nested class implements Serializable, so the whole tree can be serialized as one
 * object.
 */
package com.welrenor.app.net.resp;

import java.io.Serializable;

/**
 * Serializable is already inherited from KGResponse. The nested beans must declare it themselves,
 * because Java serialization throws NotSerializableException if any reachable field's class lacks
 * it.
 */
public class KGWithdrawByListResponse extends KGResponse implements Serializable {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        /**
         * alipay and wechat are null when absent, so check them before reading is_bind.
         */
        private AlipayBean alipay;
        private String money;
        private WechatBean wechat;

        public AlipayBean getAlipay() {
            return alipay;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        public String getMoney() {
            return money;
        }

        public static class WechatBean implements Serializable {

            /**
             * is_bind is an int and reads as 0 when unset; the code gives no meaning to other
             * values.
             */
            private int is_bind;
            private String realname;

            public int getIs_bind() {
                return is_bind;
            }

            public String getRealname() {
                return realname;
            }

            /**
             * Setters change the entry in place, so every holder of this payload sees the new
             * value.
             */
            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setIs_bind(int is_bind) {
                this.is_bind = is_bind;
            }
        }

        public static class AlipayBean implements Serializable {
            private int is_bind;
            private String account;
            private String realname;

            public int getIs_bind() {
                return is_bind;
            }

            public String getAccount() {
                return account;
            }

            public String getRealname() {
                return realname;
            }

            public void setIs_bind(int is_bind) {
                this.is_bind = is_bind;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
