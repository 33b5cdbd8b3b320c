package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.GroupListByMePresenter;

/**
 * Binding of layout fragment_group_list_by_me: variables language and presenter (the empty
 * view leads to the groups to open).
 */
public class FragmentGroupListByMeBinding extends ViewDataBinding {
    public final PullToRefreshListView listView;
    public final TextView emptyView;
    private GroupListByMePresenter presenter;

    private FragmentGroupListByMeBinding(View root) {
        super(root);
        listView = root.findViewById(R.id.list_view);
        emptyView = root.findViewById(R.id.empty_view);
    }

    public static FragmentGroupListByMeBinding bind(View root) {
        return new FragmentGroupListByMeBinding(root);
    }

    public void setLanguage(KGLanguages language) {
    }

    public GroupListByMePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final GroupListByMePresenter presenter) {
        this.presenter = presenter;
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onGroupCreate();
            }
        });
    }
}
