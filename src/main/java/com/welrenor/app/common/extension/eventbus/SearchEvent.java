package com.welrenor.app.common.extension.eventbus;

/**
 * EventBus 事件: the keyword the user searched for.
 */
public class SearchEvent {
    private final String keyInput;

    public SearchEvent(String keyInput) {
        this.keyInput = keyInput;
    }

    public String getKeyInput() {
        return keyInput;
    }
}
