package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welrenor.app.R;

/**
 * Binding of layout activity_group_pintuan (its root names this class): the back button and the
 * frame of the user's group list.
 */
public class ActivityGroupPinTuanBinding extends ViewDataBinding {
    public final View back;
    public final View fragmentContainer;

    private ActivityGroupPinTuanBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        fragmentContainer = root.findViewById(R.id.fragment_container);
    }

    public static ActivityGroupPinTuanBinding bind(View root) {
        return new ActivityGroupPinTuanBinding(root);
    }
}
