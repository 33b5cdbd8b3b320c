package me.garbevo.money.event;

/**
 * The result of a login a page asked for: its JS method and the result as JSON.
 */
public class H5LoginRespEvent {
    private final String callbackMethod;
    private final String callbackJson;

    public H5LoginRespEvent(String callbackMethod, String callbackJson) {
        this.callbackMethod = callbackMethod;
        this.callbackJson = callbackJson;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public String getCallbackJson() {
        return callbackJson;
    }
}
