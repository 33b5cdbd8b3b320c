package com.welrenor.app.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.gui.HomeEventListener;
import com.welrenor.app.viewgroup.KGHeaderTimes;

/**
 * The home tab, for its presenter: the list it fills, the time tabs and the states it reports;
 * its buttons' events.
 */
public interface HomeView extends ActivityHost, HomeEventListener {
    void initView(RecyclerView.Adapter adapter);

    void onSwitchToYesterday(boolean yesterday);

    void onLoadMoreStateChangeComplete(boolean success);

    void onRefreshStateChange(boolean success);

    void onPageEnd();

    ViewGroup getBodyView();

    SwipeRefreshLayout getSwipeRefreshLayout();

    RecyclerView getListView();

    View getEmptyView();

    KGHeaderTimes getHeaderTimes();

    View getDividerView();
}
