package com.welrenor.app.main.module.webview.jsbridge.bridge;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The pages of a JSBridgeWebView: http(s) pages load through formatUrl; the bridge's
 * wvjbscheme://__WVJB_QUEUE_MESSAGE__ signal fetches the page's message queue into the
 * dispatcher when checkJSBridgeUrl allows the page; other schemes go to openSchemeUrl.
 */
public class JSBridgeWebViewClient extends WebViewClient {
    private static final String CUSTOM_PROTOCOL_SCHEME = "wvjbscheme";
    private static final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";

    private final WebView mWebView;

    public JSBridgeWebViewClient(Context context, WebView webView) {
        mWebView = webView;
    }

    /** Whether the page of this URL may use the bridge. */
    protected boolean checkJSBridgeUrl(String url) {
        return false;
    }

    /** The URL as loaded. */
    protected String formatUrl(String url) {
        return url;
    }

    /** True when a link of another scheme was opened. */
    protected boolean openSchemeUrl(Uri uri) {
        return false;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(formatUrl(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme();
        if (scheme.equalsIgnoreCase(CUSTOM_PROTOCOL_SCHEME)) {
            if (QUEUE_HAS_MESSAGE.equalsIgnoreCase(uri.getHost()) && checkJSBridgeUrl(view.getUrl())) {
                view.loadUrl("javascript:window." + JSBridgeWebView.JSBRIDGE_SERVICE
                        + ".onReceiveMessage(WebViewJavascriptBridge._fetchQueue())");
            }
            return true;
        }
        if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            loadUrl(url);
            return true;
        }
        return openSchemeUrl(uri);
    }
}
