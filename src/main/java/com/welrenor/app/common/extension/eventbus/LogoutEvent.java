package com.welrenor.app.common.extension.eventbus;

/**
 * EventBus 事件: the outcome and its message.
 */
public class LogoutEvent {
    private final boolean out;
    private final String message;

    public LogoutEvent(boolean out, String message) {
        this.out = out;
        this.message = message;
    }

    public boolean isOut() {
        return out;
    }

    public String getMessage() {
        return message;
    }
}
