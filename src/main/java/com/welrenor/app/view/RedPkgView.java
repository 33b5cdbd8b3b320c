package com.welrenor.app.view;

import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * The red packets, refreshed by a pull down and paged by a pull up.
 */
public interface RedPkgView extends ActivityHost {
    void initView(ListAdapter adapter);

    void onRefreshComplete();

    ViewGroup getBodyView();

    /** The last page has come. */
    void onPageEnd();
}
