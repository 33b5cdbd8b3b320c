package me.garbevo.money.ui;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * A web view whose address is the page it shows, as on a device: a javascript: URL (the app's
 * answer to the page) runs in the page and leaves getUrl() as it was, where Robolectric's own
 * shadow takes it for the address.
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    private String page;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        if (!url.startsWith("javascript:")) page = url;
    }

    @Implementation
    @Override
    protected String getUrl() {
        return page;
    }
}
