package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.R;

/**
 * Binding of layout view_group_tab: the tab's check box (over the whole tab), title and icon.
 */
public class ViewGroupTabBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView titleText;
    public final ImageView icon;

    private ViewGroupTabBinding(View root) {
        super(root);
        checkBox = root.findViewById(R.id.check_box);
        titleText = root.findViewById(R.id.title_text);
        icon = root.findViewById(R.id.icon);
    }

    public static ViewGroupTabBinding bind(View root) {
        return new ViewGroupTabBinding(root);
    }
}
