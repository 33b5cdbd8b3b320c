package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout view_group_assists: variable languages, the title of the open groups.
 */
public class ViewGroupAssistsBinding extends ViewDataBinding {
    public final LinearLayout itemsContainer;
    private final TextView titleText;

    private ViewGroupAssistsBinding(View root) {
        super(root);
        itemsContainer = root.findViewById(R.id.itemsContainer);
        titleText = root.findViewById(R.id.titleText);
    }

    public static ViewGroupAssistsBinding bind(View root) {
        return new ViewGroupAssistsBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        titleText.setText(languages.kg_product_detail_group_assist_title);
    }
}
