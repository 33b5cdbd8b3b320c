package com.welrenor.app.view;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public interface SearchListView extends ActivityHost {
    PullToRefreshListView getListView();

    View getEmptyView();

    View getBackTopView();

    void setEmptyMessage(String msg);
}
