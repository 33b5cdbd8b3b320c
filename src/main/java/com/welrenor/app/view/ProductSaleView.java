package com.welrenor.app.view;

import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.viewgroup.KGEmptyView;

public interface ProductSaleView extends ActivityHost {
    void onBack();

    TextView getTvMessage();

    View getBackTopView();

    KGEmptyView getEmptyView();

    PullToRefreshListView getLvProduct();

    View getIvBack();
}
