// Stand-in for the small JS-bridge WebView library (com.wangdahoo.jsbridge), which no registry here
// serves: a WebView with JavaScript and DOM storage on, whose page reaches the bridge dispatcher that
// its owner adds as a JavaScript interface.
package com.wangdahoo.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class JSBridgeWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public JSBridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
