package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrenor.app.R;

/**
 * Binding of layout activity_ali_webview: variable progress, the page's load progress (its bar
 * hidden once the page is loaded).
 */
public class ActivityAliWebviewBinding extends ViewDataBinding {
    public final TextView titleView;
    public final WebView webView;
    private final ProgressBar progressBar;

    private ActivityAliWebviewBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.title_view);
        webView = root.findViewById(R.id.web_view);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityAliWebviewBinding bind(View root) {
        return new ActivityAliWebviewBinding(root);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
