package com.welrenor.app.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.welrenor.app.net.body.KGGetShopBody;

/**
 * The shop screen as its presenter sees it: the body covered while loading, the pull to refresh,
 * and the shop to show.
 */
public interface ShopView extends ActivityHost {
    ViewGroup getBodyView();

    SwipeRefreshLayout getSwipeRefreshLayout();

    void bindTo(KGGetShopBody body);
}
