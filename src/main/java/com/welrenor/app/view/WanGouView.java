package com.welrenor.app.view;

import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The WanGou page (activity or tab) as its presenter sees it: the banner, the list and the body
 * covered while loading.
 */
public interface WanGouView extends ActivityHost {
    PullToRefreshListView getListView();

    ViewGroup getBodyView();

    ConvenientBanner getBanner();
}
