package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.KGListView;
import com.welrenor.app.presenter.BillPresenter;

/**
 * Binding of layout activity_bill: variables languages (the texts) and presenter (the filter
 * button and the filter's confirm).
 */
public class ActivityBillBinding extends ViewDataBinding {
    public final KGListView listView;
    public final View filterView;
    public final TextView filterButton;
    public final GridView billTypeView;
    public final GridView billStretchView;
    private final TextView title;
    private final TextView typeLabel;
    private final TextView timeLabel;
    private final TextView confirmButton;
    private BillPresenter presenter;

    private ActivityBillBinding(View root) {
        super(root);
        listView = root.findViewById(R.id.list_view);
        filterView = root.findViewById(R.id.filter_view);
        filterButton = root.findViewById(R.id.filter_button);
        billTypeView = root.findViewById(R.id.bill_type_view);
        billStretchView = root.findViewById(R.id.bill_stretch_view);
        title = root.findViewById(R.id.title);
        typeLabel = root.findViewById(R.id.type_label);
        timeLabel = root.findViewById(R.id.time_label);
        confirmButton = root.findViewById(R.id.confirm_button);
        root.findViewById(R.id.back_button).setOnClickListener(v -> ((android.app.Activity) v.getContext()).finish());
    }

    public static ActivityBillBinding bind(View root) {
        return new ActivityBillBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        title.setText(languages.kg_bill_title);
        filterButton.setText(languages.kg_bill_filter);
        typeLabel.setText(languages.kg_bill_filter_type);
        timeLabel.setText(languages.kg_bill_filter_time);
        confirmButton.setText(languages.kg_bill_filter_confirm);
    }

    public BillPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final BillPresenter presenter) {
        this.presenter = presenter;
        filterButton.setOnClickListener(v -> presenter.switchFilter());
        confirmButton.setOnClickListener(v -> presenter.filter());
    }
}
