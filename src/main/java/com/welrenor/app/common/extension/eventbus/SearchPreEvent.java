package com.welrenor.app.common.extension.eventbus;

/**
 * EventBus 事件: the keyword the user searched for.
 */
public class SearchPreEvent {
    private final String keyInput;

    public SearchPreEvent(String keyInput) {
        this.keyInput = keyInput;
    }

    public String getKeyInput() {
        return keyInput;
    }
}
