package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout activity_group: the frame of the group home's fragment, no variables.
 */
public class ActivityGroupBinding extends ViewDataBinding {
    private ActivityGroupBinding(View root) {
        super(root);
    }

    public static ActivityGroupBinding bind(View root) {
        return new ActivityGroupBinding(root);
    }
}
