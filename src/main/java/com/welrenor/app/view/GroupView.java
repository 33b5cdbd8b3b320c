package com.welrenor.app.view;

import android.view.ViewGroup;

/**
 * The group-buy home: the tabs go into the top view, the chosen tab's list into the main view.
 */
public interface GroupView extends ActivityHost {
    ViewGroup getTopView();

    ViewGroup getMainView();

    void setGroupTotal(int total);
}
