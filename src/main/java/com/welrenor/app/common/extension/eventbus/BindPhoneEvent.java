package com.welrenor.app.common.extension.eventbus;

/**
 * EventBus 事件: the outcome and its message.
 */
public class BindPhoneEvent {
    private final boolean bind;
    private final String message;

    public BindPhoneEvent(boolean bind, String message) {
        this.bind = bind;
        this.message = message;
    }

    public boolean isBind() {
        return bind;
    }

    public String getMessage() {
        return message;
    }
}
