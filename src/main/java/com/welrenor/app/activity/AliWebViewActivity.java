/*
 * Hosts a WebView bound to the Alibaba SDK's WebViewService and loads the URL passed in the launch
 * intent, with a title shown in a header bar. onCreate reads the extras, installs the chrome and
 * view clients, hands the web view and its client to the service, and then loads the page.
 * Activity results are forwarded to the SDK's CallbackContext, and the service releases the web
 * view in onDestroy. The header shows the intent's title when one was given; otherwise it shows a
 * fixed localized title until the page reports its own.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.WebViewService;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityAliWebviewBinding;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

/**
 * 阿里 SDK WebView 页面
 */
@QLinkActivity(value = "ALBBInvoke")
public class AliWebViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = AliWebViewActivity.class.getSimpleName();

    ActivityAliWebviewBinding binding;

    public static final String PARAMS_TITLE = "title";
    @QLinkExtra(name = PARAMS_TITLE) String mTitle;
    public static final String PARAMS_URL = "url";
    @QLinkExtra(name = PARAMS_URL) String mUrl;

    /**
     * Page titles replace the header text only when no title came from the intent, so a title
     * given by the caller is never overwritten. Progress values (0 to 100) are pushed into the
     * binding for the layout to display.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(mTitle))
                binding.titleView.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            binding.setProgress(newProgress);
        }
    };
    WebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ali_webview);

        // Extras read here replace whatever the annotated fields held before, and absent keys
        // leave those fields unchanged.
        if (getIntent().hasExtra(PARAMS_TITLE)) {
            mTitle = getIntent().getStringExtra(PARAMS_TITLE);
            Log.d(TAG, "PARAMS_TITLE:" + mTitle);
        }
        if (getIntent().hasExtra(PARAMS_URL)) {
            mUrl = getIntent().getStringExtra(PARAMS_URL);
            Log.d(TAG, "PARAMS_URL:" + mUrl);
        }
        webViewClient = new WebViewClient();
        binding.webView.setWebChromeClient(webChromeClient);
        // The same WebViewClient instance is set on the view and then passed to bindWebView, so
        // the service is bound to the client the view actually uses.
        binding.webView.setWebViewClient(webViewClient);
        webViewService = AlibabaSDK.getService(WebViewService.class);
        webViewService.bindWebView(binding.webView, webViewClient);

        findViewById(R.id.back_btn).setOnClickListener(this);
        if (TextUtils.isEmpty(mTitle))
            binding.titleView.setText(getLanguages().kg_order_detail_title);
        else
            binding.titleView.setText(mTitle);
        binding.webView.loadUrl(mUrl);
    }

    WebViewService webViewService;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the SDK deliver the results of screens it launched back to the bound web view.
        CallbackContext.onActivityResult(requestCode, resultCode, data, binding.webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bindWebView call made in onCreate, and is skipped when no service was
        // obtained.
        if (webViewService != null)
            webViewService.releaseWebView(binding.webView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }
}
