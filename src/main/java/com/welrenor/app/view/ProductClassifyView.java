package com.welrenor.app.view;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.gui.KGHorizontalListView;
import com.welrenor.app.viewgroup.KGEmptyView;

public interface ProductClassifyView extends ActivityHost {
    void checkClassifyMenu(int classifyId);

    void onBack();

    KGEmptyView getEmptyView();

    View getBackTopView();

    PullToRefreshListView getLvProduct();

    KGHorizontalListView getHorizontalView();

    void showTopTab();

    View getIvBack();
}
