package me.garbevo.money.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import me.garbevo.money.R;

/** A long press on the browser's title copies the page's address. */
class TitleLongClickListener implements View.OnLongClickListener {
    private final BrowserActivity activity;

    TitleLongClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        String url = ((WebView) activity.findViewById(R.id.browser_webview)).getUrl();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
        activity.showToast("已复制：" + url);
        return true;
    }
}
