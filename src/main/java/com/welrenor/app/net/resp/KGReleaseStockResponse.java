/*
 * Adds to KGResponse a payload with a single private result string, exposed only through a getter.
 */
package com.welrenor.app.net.resp;

public class KGReleaseStockResponse extends KGResponse {

    PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
