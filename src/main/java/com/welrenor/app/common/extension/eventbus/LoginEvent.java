package com.welrenor.app.common.extension.eventbus;

/**
 * EventBus 事件: the outcome and its message.
 */
public class LoginEvent {
    private final boolean login;
    private final String message;

    public LoginEvent(boolean login, String message) {
        this.login = login;
        this.message = message;
    }

    public boolean isLogin() {
        return login;
    }

    public String getMessage() {
        return message;
    }
}
