package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.RedPkgPresenter;

/**
 * Binding of layout activity_red_pkg: variables languages (title, empty text) and presenter.
 */
public class ActivityRedPkgBinding extends ViewDataBinding {
    public final PullToRefreshListView listView;
    public final TextView emptyView;
    private final TextView title;
    private RedPkgPresenter presenter;

    private ActivityRedPkgBinding(View root) {
        super(root);
        listView = root.findViewById(R.id.list_view);
        emptyView = root.findViewById(R.id.empty_view);
        title = root.findViewById(R.id.title);
        root.findViewById(R.id.back_button).setOnClickListener(v -> ((android.app.Activity) v.getContext()).finish());
    }

    public static ActivityRedPkgBinding bind(View root) {
        return new ActivityRedPkgBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        title.setText(languages.kg_red_package_title);
        emptyView.setText(languages.kg_red_package_empty);
    }

    public RedPkgPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(RedPkgPresenter presenter) {
        this.presenter = presenter;
    }
}
