package com.welrenor.app.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.welrenor.app.net.body.KGMyCenterBody;

/**
 * The my tab: shows the user's center and refreshes it.
 */
public interface UserView extends ActivityHost {
    void bindView(KGMyCenterBody myCenterBody);

    ViewGroup getBodyView();

    SwipeRefreshLayout getSwipeRefreshLayout();
}
