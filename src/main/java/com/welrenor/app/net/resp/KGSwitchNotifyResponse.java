/*
 * Payload returns notification_enabled as an int, the same field the settings response carries; it
 * is 0 when unset.
 */
package com.welrenor.app.net.resp;

public class KGSwitchNotifyResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        int notification_enabled;

        public int getNotification_enabled() {
            return notification_enabled;
        }
    }
}
