package com.welrenor.app.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface BaseView {
    Activity getActivity();

    Context getContext();

    void initLoadingLayout(ViewGroup targetView);

    void closeLoadingLayout();

    void openSchemeUrl(String url);
}
