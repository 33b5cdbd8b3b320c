/*
 * Base class for activities. In onCreate it caches the window manager, API service, language pack
 * and app config for subclasses to use through getters. Subclasses must therefore call
 * super.onCreate before touching those getters. On resume and pause it notifies the analytics and
 * session SDKs and sets a white status bar. It also runs a login round trip: requestLogin stores
 * one listener and starts LoginActivity with request code 1, and onActivityResult hands that
 * result back to the listener.
 */
package com.welrenor.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.sdk.android.callback.CallbackContext;
import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.util.StatusBarUtil;
import com.welrenor.app.view.LoginHost;
import com.welrenor.app.net.ApiFactory;
import com.welrenor.app.net.ApiService;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.umeng.analytics.MobclickAgent;
import com.zxinsight.Session;

public class BaseActivity extends Activity implements LoginHost {

    private WindowManager mWindowManager;

    private ApiService mApiService;

    /**
     * Both are snapshots taken once in onCreate. Later changes inside the managers are not seen by
     * an activity that already exists.
     */
    private KGLanguages mLanguages;
    private KGGetConfigBody mConfig;


    /**
     * 获取api请求
     */
    public ApiService getApi() {
        return mApiService;
    }

    /**
     * 获取语言包
     */
    public KGLanguages getLanguages() {
        return mLanguages;
    }

    public KGGetConfigBody getAppConfig() {
        return mConfig;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        // This needs onCreate to have run, because mWindowManager is null before then.
        // getScreenHeight has the same requirement.
        return mWindowManager.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        return mWindowManager.getDefaultDisplay().getHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mApiService = ApiFactory.getAPI(this);
        mLanguages = LanguageManager.getInstance(this).getLanguages();
        mConfig = ConfigManager.getInstance(this).getConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Session.onResume(this);
        StatusBarUtil.myStatusBar(this, Color.WHITE, android.R.color.white, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Session.onPause(this);
    }

    /**
     * Holds a single listener. A second requestLogin replaces the first, and the earlier caller is
     * never notified.
     */
    private LoginResultListener mLoginResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code that requestLogin uses. Any other request a subclass starts with
        // code 1 would also reach the login listener.
        if (requestCode == 1) {
            if (mLoginResult != null) {
                mLoginResult.onLoginSucceed(resultCode, data);
            }
        }
        // Every result, whatever its request code, is also forwarded to CallbackContext.
        // Exceptions there are printed and swallowed so that result handling still finishes.
        try {
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLogin() {
        // A null or empty token counts as logged out. Any non-empty token counts as logged in.
        return !TextUtils.isEmpty(UserManager.getInstance(getContext()).getToken());
    }

    @Override
    public void requestLogin(LoginResultListener listener) {
        mLoginResult = listener;
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }

    public void openSchemeUrl(String url) {
        QLinkRouter.getInstance().openUrl(getContext(), url);
    }
}
