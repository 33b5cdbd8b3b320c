// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): plain.
// A page shown with a WebView is loaded into it; none is shown without one. Every trade then ends
// through the cashier, which answers unpaid (onFailure UNPAID); a test may set another.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public final class AlibcTrade {
    /** The code of a trade left unpaid. */
    public static final int UNPAID = 1;

    /** How a shown trade ends. */
    public interface Cashier {
        void settle(AlibcBasePage page, Map<String, String> exParams, AlibcTradeCallback callback);
    }

    public static Cashier cashier = new Cashier() {
        @Override
        public void settle(AlibcBasePage page, Map<String, String> exParams, AlibcTradeCallback callback) {
            callback.onFailure(UNPAID, "未支付");
        }
    };

    private AlibcTrade() {
    }

    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        cashier.settle(page, exParams, callback);
    }

    public static void show(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient,
                            AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                            Map<String, String> exParams, AlibcTradeCallback callback) {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(page.getUrl());
        cashier.settle(page, exParams, callback);
    }
}
