/*
 * Settings response whose payload holds a store URL string and notification_enabled as an int, not
 * a boolean; an unset int reads as 0.
 */
package com.welrenor.app.net.resp;

public class KGGetSettingsResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        String app_store_url;
        int notification_enabled;

        public String getApp_store_url() {
            return app_store_url;
        }

        public int getNotification_enabled() {
            return notification_enabled;
        }
    }
}
