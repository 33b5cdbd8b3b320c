package me.garbevo.money.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The web view client of the main page and of the browser: the progress bar while a page loads,
 * the main page's refresh button and status bar once it is there, and the page's calls to the
 * app (JsBridge).
 */
class BrowserWebViewClient extends WebViewClient {
    private final BaseActivity activity;
    private final MainActivity mainActivity;

    BrowserWebViewClient(MainActivity activity) {
        this.activity = activity;
        this.mainActivity = activity;
    }

    BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
        this.mainActivity = null;
    }

    private ProgressBar progressBar() {
        return mainActivity != null ? mainActivity.progressBar : ((BrowserActivity) activity).progressBar;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JsBridge.handle(activity, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar().setVisibility(View.GONE);
        if (mainActivity != null) {
            mainActivity.refreshButton.setClickable(true);
            mainActivity.updateTitleColor();
        }
    }
}
