package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;

/**
 * Binding of layout fragment_group_list (the first lists find the same view by its id lvGroup).
 */
public class FragmentGroupListBinding extends ViewDataBinding {
    public final PullToRefreshListView listView;

    private FragmentGroupListBinding(View root) {
        super(root);
        listView = root.findViewById(R.id.lvGroup);
    }

    public static FragmentGroupListBinding bind(View root) {
        return new FragmentGroupListBinding(root);
    }
}
