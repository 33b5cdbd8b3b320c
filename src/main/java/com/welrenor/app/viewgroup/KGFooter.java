/*
 * Footer whose content is driven by data binding. Every constructor inflates the footer layout
 * into this view with the binding attached. It starts with isEnd false and the language strings
 * from LanguageManager. setIsEnd only changes the binding variable, and the layout decides what
 * that value shows.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welrenor.app.R;
import com.welrenor.app.databinding.ViewFooterBinding;
import com.welrenor.app.manager.LanguageManager;

public class KGFooter extends RelativeLayout {
    private ViewFooterBinding binding;

    public KGFooter(Context context) {
        super(context);
        initBinding();
    }

    public KGFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public KGFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        // attachToParent is true, so the inflated layout becomes this view's child and is not
        // returned separately for adding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_footer, this, true);
        binding.setIsEnd(false);
        binding.setLanguages(LanguageManager.getInstance(getContext()).getLanguages());
    }

    public void setIsEnd(boolean isEnd) {
        binding.setIsEnd(isEnd);
    }
}
