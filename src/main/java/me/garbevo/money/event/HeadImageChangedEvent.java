package me.garbevo.money.event;

/**
 * The avatar was uploaded: its URL, for the page's JS callback.
 */
public class HeadImageChangedEvent {
    private final String callback;
    private final String imgurl;

    public HeadImageChangedEvent(String callback, String imgurl) {
        this.callback = callback;
        this.imgurl = imgurl;
    }

    public String getCallback() {
        return callback;
    }

    public String getImgurl() {
        return imgurl;
    }
}
