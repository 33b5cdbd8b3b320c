package com.welrenor.app.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody;

/**
 * The detail of one of the user's groups.
 */
public interface GroupDetailView extends ActivityHost {
    void onBindData(KGGetGroupDetailByJoinBody body);

    void onCountDownTimeChange(String timeText);

    ViewGroup getBody();

    int getGroupId();

    SwipeRefreshLayout getSwipeRefreshLayout();
}
