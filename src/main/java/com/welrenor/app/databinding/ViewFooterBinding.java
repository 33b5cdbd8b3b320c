package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout view_footer: variables isEnd and languages; the spinner and the loading text
 * while more may come, the end text once the list is at its end.
 */
public class ViewFooterBinding extends ViewDataBinding {
    private final View progress;
    private final TextView message;
    private boolean isEnd;
    private KGLanguages languages;

    private ViewFooterBinding(View root) {
        super(root);
        progress = root.findViewById(R.id.progress);
        message = root.findViewById(R.id.message);
    }

    public static ViewFooterBinding bind(View root) {
        return new ViewFooterBinding(root);
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
        show();
    }

    public void setLanguages(KGLanguages languages) {
        this.languages = languages;
        show();
    }

    private void show() {
        progress.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        if (languages != null) {
            message.setText(isEnd ? languages.kg_home_with_more_bottom : languages.kg_api_loading);
        }
    }
}
