package com.welrenor.app.view;

import android.app.Activity;
import android.content.Context;

import com.welrenor.app.base.LoginResultListener;

/**
 * A screen that can ask the user to log in and hears back.
 */
public interface LoginHost {
    Context getContext();

    Activity getActivity();

    boolean isLogin();

    void requestLogin(LoginResultListener listener);
}
