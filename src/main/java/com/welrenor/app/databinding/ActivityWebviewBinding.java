package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout activity_webview: the container of the page's fragment, no variables.
 */
public class ActivityWebviewBinding extends ViewDataBinding {

    private ActivityWebviewBinding(View root) {
        super(root);
    }

    public static ActivityWebviewBinding bind(View root) {
        return new ActivityWebviewBinding(root);
    }
}
