package me.garbevo.money.ui;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client of the main page and of the browser: load progress, and the image chooser a
 * page's file input opens.
 */
class BrowserChromeClient extends WebChromeClient {
    private final MainActivity mainActivity;
    private final BrowserActivity browserActivity;

    BrowserChromeClient(MainActivity activity) {
        this.mainActivity = activity;
        this.browserActivity = null;
    }

    BrowserChromeClient(BrowserActivity activity) {
        this.mainActivity = null;
        this.browserActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        (mainActivity != null ? mainActivity.progressBar : browserActivity.progressBar).setProgress(newProgress);
    }

    /** The file input before Android 5.0 (the web view calls it by name). */
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        if (mainActivity != null) {
            MainActivity.openFileChooserOf(mainActivity, callback);
        } else {
            browserActivity.openFileChooser(callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (mainActivity != null) {
            MainActivity.openFileChooserLollipopOf(mainActivity, callback);
        } else {
            browserActivity.openFileChooserLollipop(callback);
        }
        return true;
    }
}
