package com.welrenor.app.main.module.webview.jsbridge.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.welrenor.app.main.module.webview.jsbridge.KGMessageDispatcher;

/**
 * A WebView with JavaScript on, whose page reaches the KGMessageDispatcher as
 * window.MessageDispatcher.
 */
public class JSBridgeWebView extends WebView {
    static final String JSBRIDGE_SERVICE = "MessageDispatcher";

    @SuppressLint("SetJavaScriptEnabled")
    public JSBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void setDispatcher(KGMessageDispatcher dispatcher) {
        addJavascriptInterface(dispatcher, JSBRIDGE_SERVICE);
    }

    public void removeDispatcher() {
        removeJavascriptInterface(JSBRIDGE_SERVICE);
    }
}
