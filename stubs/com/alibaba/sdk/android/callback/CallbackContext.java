// Stand-in for the Alibaba Baichuan SDK v1/v2 (not served here): the activity-result hook of its
// login pages (and of a web view it bound), plain as no page of it is ever open.
package com.alibaba.sdk.android.callback;

import android.content.Intent;
import android.webkit.WebView;

public final class CallbackContext {
    private CallbackContext() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, WebView webView) {
    }
}
