/*
 * Settings reply; its fields are package-private, so classes in this package can read them
 * directly.
 */
package com.welrenor.app.net.body;

public class KGGetSettingsBody extends KGBody
{
    String app_store_url;
    int notification_enabled;

    public String getApp_store_url() {
        return app_store_url;
    }

    public int getNotification_enabled() {
        return notification_enabled;
    }
}
