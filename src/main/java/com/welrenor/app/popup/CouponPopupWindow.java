package com.welrenor.app.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.sdk.android.callback.CallbackContext;
import com.welrenor.app.R;

/**
 * The coupon page of a shop in a popup over the screen; its listener hears when the page has
 * given the coupon (the page has loaded for the signed-in Taobao account).
 */
public class CouponPopupWindow extends BasePopupWindow {
    private final WebView webView;
    private CouponPopupListener couponListener;

    public CouponPopupWindow(Activity activity, String url, boolean isPintuanCoupon) {
        super(activity);
        setContentView(R.layout.popup_coupon);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (couponListener != null) couponListener.onCouponReceived();
            }
        });
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        webView.loadUrl(url);
    }

    public void setCouponListener(CouponPopupListener listener) {
        couponListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }
}
