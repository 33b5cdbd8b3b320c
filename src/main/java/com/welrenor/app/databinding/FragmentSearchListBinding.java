package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.SearchListPresenter;

/**
 * Binding of layout fragment_search_list: variables language (the empty message, until the
 * presenter sets its own) and presenter.
 */
public class FragmentSearchListBinding extends ViewDataBinding {
    public final PullToRefreshListView listView;
    public final View emptyView;
    public final View backTop;
    public final TextView emptyMessage;
    private SearchListPresenter presenter;

    private FragmentSearchListBinding(View root) {
        super(root);
        listView = root.findViewById(R.id.list_view);
        emptyView = root.findViewById(R.id.empty_view);
        backTop = root.findViewById(R.id.back_top);
        emptyMessage = root.findViewById(R.id.empty_message);
    }

    public static FragmentSearchListBinding bind(View root) {
        return new FragmentSearchListBinding(root);
    }

    public void setLanguage(KGLanguages language) {
        emptyMessage.setText(language.kg_search_empty_message);
    }

    public SearchListPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(SearchListPresenter presenter) {
        this.presenter = presenter;
    }
}
