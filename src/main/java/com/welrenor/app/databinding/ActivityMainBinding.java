package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.app.R;

/**
 * Binding of layout activity_main.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final LinearLayout tabLayout;
    public final View guideLayout;

    private ActivityMainBinding(View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tab_layout);
        guideLayout = root.findViewById(R.id.guide_layout);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
