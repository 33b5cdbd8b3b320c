/*
 * Holds a withdrawal summary: the response wraps one PayloadBean holding a running total, a money
 * string, and two nested beans for Alipay and WeChat binding state. The response class and each
 * nested bean implement Serializable, so the payload and its nested beans can go through Java
 * serialization with it.
 */
package com.welrenor.app.net.resp;

import java.io.Serializable;

public class KGWithdrawListResponse extends KGResponse implements Serializable {

    /**
     * payload : {"ing_total":0,"money":"0.00","alipay":{"is_bind":0,"account":"","realname":""},"wechat":{"is_bind":0,"realname":""}}
     */

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Exposes getters only, so callers cannot change a payload once it is filled. money stays a
     * String here, unlike the float amounts in the other responses.
     */
    public static class PayloadBean implements Serializable {
        /**
         * ing_total : 0
         * money : 0.00
         * alipay : {"is_bind":0,"account":"","realname":""}
         * wechat : {"is_bind":0,"realname":""}
         */

        private int ing_total;
        private String money;
        private AlipayBean alipay;
        private WechatBean wechat;

        public int getIng_total() {
            return ing_total;
        }

        public String getMoney() {
            return money;
        }

        public AlipayBean getAlipay() {
            return alipay;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        /**
         * The nested beans must stay Serializable, or serializing the enclosing response fails
         * with NotSerializableException whenever alipay or wechat is non-null.
         */
        public static class AlipayBean implements Serializable {
            /**
             * is_bind : 0
             * account :
             * realname :
             */

            private int is_bind;
            private String account;
            private String realname;

            /**
             * Returned as the int exactly as stored. The sample shows 0 alongside an empty account
             * and realname, and this class gives no meaning to other values.
             */
            public int getIs_bind() {
                return is_bind;
            }

            public void setIs_bind(int is_bind) {
                this.is_bind = is_bind;
            }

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
        }

        public static class WechatBean implements Serializable {
            /**
             * is_bind : 0
             * realname :
             */

            private int is_bind;
            private String realname;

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
        }
    }
}
