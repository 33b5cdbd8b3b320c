package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.KGListView;

/**
 * Binding of layout activity_withdraw_history: variable languages (the title). The layout's other list
 * (lvHistory) is the older history screen's, hidden here.
 */
public class ActivityWithdrawHistoryBinding extends ViewDataBinding {
    public final View btnBack;
    public final KGListView listView;
    private final TextView tvTitle;

    private ActivityWithdrawHistoryBinding(View root) {
        super(root);
        btnBack = root.findViewById(R.id.ivBack);
        listView = root.findViewById(R.id.list_view);
        tvTitle = root.findViewById(R.id.tvTitle);
        root.findViewById(R.id.lvHistory).setVisibility(View.GONE);
    }

    public static ActivityWithdrawHistoryBinding bind(View root) {
        return new ActivityWithdrawHistoryBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        tvTitle.setText(languages.kg_withdraw_history_title);
    }
}
