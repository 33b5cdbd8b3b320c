package me.garbevo.money.entity;

import android.text.TextUtils;

/**
 * The server's answer: status "ok" or "fail", and the message of a failure.
 */
public class DefaultBaseEntity {
    public String status;
    public String message;

    public boolean isOk() {
        return "ok".equals(status);
    }

    /** The server's message, or the given text when it sent none. */
    public String getError(String defaultError) {
        return TextUtils.isEmpty(message) ? defaultError : message;
    }
}
