package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.net.body.bean.AppTabsBean;

/**
 * Binding of layout tab_radio: variable bean, the tab whose title it shows.
 */
public class TabRadioBinding extends ViewDataBinding {
    public final View tabContainer;
    public final ImageView tabImage;
    private final TextView tabTitle;

    private TabRadioBinding(View root) {
        super(root);
        tabContainer = root.findViewById(R.id.tab_container);
        tabImage = root.findViewById(R.id.tab_image);
        tabTitle = root.findViewById(R.id.tab_title);
    }

    public static TabRadioBinding bind(View root) {
        return new TabRadioBinding(root);
    }

    public void setBean(AppTabsBean bean) {
        tabTitle.setText(bean == null ? null : bean.getTitle());
    }
}
