package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.FlowLayout;
import com.welrenor.app.presenter.SearchHistoryPresenter;

/**
 * Binding of layout fragment_search_history: variables language (the title) and presenter, which
 * the clear button calls.
 */
public class FragmentSearchHistoryBinding extends ViewDataBinding {
    public final FlowLayout tagGroup;
    public final View noHistoryLayout;
    public final View historyLayout;
    private final TextView historyTitle;
    private final View clearHistory;
    private SearchHistoryPresenter presenter;

    private FragmentSearchHistoryBinding(View root) {
        super(root);
        tagGroup = root.findViewById(R.id.tag_group);
        noHistoryLayout = root.findViewById(R.id.no_history_layout);
        historyLayout = root.findViewById(R.id.history_layout);
        historyTitle = root.findViewById(R.id.history_title);
        clearHistory = root.findViewById(R.id.clear_history);
    }

    public static FragmentSearchHistoryBinding bind(View root) {
        return new FragmentSearchHistoryBinding(root);
    }

    public void setLanguage(KGLanguages language) {
        historyTitle.setText(language.kg_home_hot_history);
    }

    public SearchHistoryPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final SearchHistoryPresenter presenter) {
        this.presenter = presenter;
        clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearHistory();
            }
        });
    }
}
