/*
 * FragmentActivity version of BaseActivity. It has the same login round trip with request code 1,
 * the same token-based login check, the same CallbackContext forwarding, and the same analytics,
 * session and status-bar calls on resume and pause. It does not cache the API service, language
 * pack or config, so subclasses that need those must get them elsewhere.
 */
package com.welrenor.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.sdk.android.callback.CallbackContext;
import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.util.StatusBarUtil;
import com.welrenor.app.view.LoginHost;
import com.umeng.analytics.MobclickAgent;
import com.zxinsight.Session;

public class BaseFragmentActivity extends FragmentActivity implements LoginHost {

    private LoginResultListener mLoginResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets FragmentActivity send results for requests that a fragment started
        // to that fragment. The login check below handles requests this activity started with code
        // 1.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (mLoginResult != null) {
                mLoginResult.onLoginSucceed(resultCode, data);
            }
        }

        // Forwarded for every request code. Failures are printed and ignored so a callback error
        // cannot break result handling.
        try {
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(UserManager.getInstance(getContext()).getToken());
    }

    @Override
    public void requestLogin(LoginResultListener listener) {
        // Only the latest listener is kept. An earlier pending request loses its callback.
        mLoginResult = listener;
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Session.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Session.onResume(this);
        StatusBarUtil.myStatusBar(this, Color.WHITE, android.R.color.white, true);
    }
}
