// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): binding a web view gives it
// its client; Taobao pages in it load as any page.
package com.alibaba.sdk.android.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewService {
    public void bindWebView(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void releaseWebView(WebView webView) {
    }
}
