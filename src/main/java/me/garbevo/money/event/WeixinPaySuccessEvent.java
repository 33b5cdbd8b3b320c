package me.garbevo.money.event;

/**
 * The end of a WeChat payment: whether it was paid, and the page to show then.
 */
public class WeixinPaySuccessEvent {
    public final boolean isSuccess;
    public final String callbackUrl;

    public WeixinPaySuccessEvent(boolean isSuccess, String callbackUrl) {
        this.isSuccess = isSuccess;
        this.callbackUrl = callbackUrl;
    }
}
