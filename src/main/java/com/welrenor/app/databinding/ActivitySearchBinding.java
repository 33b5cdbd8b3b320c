package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.welrenor.app.R;
import com.welrenor.app.presenter.SearchPresenter;

/**
 * Binding of layout activity_search: variable presenter, which the back and cancel buttons call.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final View normalTopView;
    public final View searchingTopView;
    public final View listContainer;
    public final View historyContainer;
    public final View classifyContainer;
    private SearchPresenter presenter;

    private ActivitySearchBinding(View root) {
        super(root);
        edtSearch = root.findViewById(R.id.edt_search);
        normalTopView = root.findViewById(R.id.normal_top_view);
        searchingTopView = root.findViewById(R.id.searching_top_view);
        listContainer = root.findViewById(R.id.list_container);
        historyContainer = root.findViewById(R.id.history_container);
        classifyContainer = root.findViewById(R.id.classify_container);
    }

    public static ActivitySearchBinding bind(View root) {
        return new ActivitySearchBinding(root);
    }

    public SearchPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final SearchPresenter presenter) {
        this.presenter = presenter;
        normalTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBack();
            }
        });
        searchingTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCancel();
            }
        });
    }
}
