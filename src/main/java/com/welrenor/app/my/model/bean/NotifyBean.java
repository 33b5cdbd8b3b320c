/*
 * Holds one value, notification_enabled, as an int rather than a boolean. It reads 0 until its
 * setter is called.
 */
package com.welrenor.app.my.model.bean;

import java.io.Serializable;

public class NotifyBean implements Serializable {
    private int notification_enabled;

    public int getNotification_enabled() {
        return notification_enabled;
    }

    public void setNotification_enabled(int notification_enabled) {
        this.notification_enabled = notification_enabled;
    }
}
