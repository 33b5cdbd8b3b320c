package com.welrenor.app.view;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A category's list of group plans and open groups.
 */
public interface GroupListView extends ActivityHost {
    PullToRefreshListView getListView();

    void showGroupDetailByCreateView(int planId);

    void showGroupDetailBuyByJoinView(int planId, int pintuanId);

    void setGroupTotal(int total);
}
