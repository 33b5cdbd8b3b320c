package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrenor.app.R;

/**
 * Binding of layout fragment_webview: variables title (the nav bar's title) and progress (the
 * page's load progress, its bar hidden once the page is loaded).
 */
public class FragmentWebviewBinding extends ViewDataBinding {
    public final View layoutBack;
    public final View layoutRight;
    public final View layoutLeft;
    public final View layoutNavBar;
    public final ViewGroup layoutWebContainer;
    public final ImageView ivBack;
    public final ImageView ivRight;
    public final TextView tvTitle;
    public final TextView tvLeft;
    public final TextView tvRight;
    private final ProgressBar progressBar;

    private FragmentWebviewBinding(View root) {
        super(root);
        layoutBack = root.findViewById(R.id.layout_back);
        layoutRight = root.findViewById(R.id.layout_right);
        layoutLeft = root.findViewById(R.id.layout_left);
        layoutNavBar = root.findViewById(R.id.layout_nav_bar);
        layoutWebContainer = root.findViewById(R.id.layout_web_container);
        ivBack = root.findViewById(R.id.iv_back);
        ivRight = root.findViewById(R.id.iv_right);
        tvTitle = root.findViewById(R.id.tv_title);
        tvLeft = root.findViewById(R.id.tv_left);
        tvRight = root.findViewById(R.id.tv_right);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static FragmentWebviewBinding bind(View root) {
        return new FragmentWebviewBinding(root);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
