package com.welrenor.app.view;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The user's own groups.
 */
public interface GroupListByMeView extends ActivityHost {
    PullToRefreshListView getListView();

    void showEmptyView();

    void showGroupByCreate();
}
