package me.garbevo.money.event;

import me.garbevo.money.entity.JsCallbackBean;

/**
 * An answer for the page: its JS method, the token of the page's call, and the answer.
 */
public class JsCallbackEvent {
    private final String callbackToken;
    private final String jsMethodStr;
    private final JsCallbackBean callbackBean;

    public JsCallbackEvent(String callbackToken, String jsMethodStr, JsCallbackBean callbackBean) {
        this.callbackToken = callbackToken;
        this.jsMethodStr = jsMethodStr;
        this.callbackBean = callbackBean;
    }

    public String getCallbackToken() {
        return callbackToken;
    }

    public String getJsMethodStr() {
        return jsMethodStr;
    }

    public JsCallbackBean getCallbackBean() {
        return callbackBean;
    }
}
