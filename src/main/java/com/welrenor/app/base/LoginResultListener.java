package com.welrenor.app.base;

import android.content.Intent;

public interface LoginResultListener {
    /**
     * @param resultCode the login screen's result, RESULT_OK when the user logged in
     */
    void onLoginSucceed(int resultCode, Intent data);
}
