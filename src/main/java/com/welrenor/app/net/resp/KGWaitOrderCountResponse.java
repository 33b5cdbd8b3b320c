/*
 * Payload carries a single int count named num, which is 0 when the field is absent.
 */
package com.welrenor.app.net.resp;

public class KGWaitOrderCountResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        int num;

        public int getNum() {
            return num;
        }
    }
}
