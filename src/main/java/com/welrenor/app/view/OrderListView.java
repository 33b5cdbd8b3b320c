package com.welrenor.app.view;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.net.body.KGGetUserOrderListBody;

public interface OrderListView extends ActivityHost {
    PullToRefreshListView getListView();

    View getEmptyView();

    void bindView(KGGetUserOrderListBody body);
}
