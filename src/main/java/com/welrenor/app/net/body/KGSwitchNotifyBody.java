/*
 * Reply giving the notification_enabled value as a package-private int.
 */
package com.welrenor.app.net.body;

public class KGSwitchNotifyBody extends KGBody
{
    int notification_enabled;

    public int getNotification_enabled() {
        return notification_enabled;
    }
}
