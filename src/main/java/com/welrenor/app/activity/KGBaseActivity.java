/*
 * Base activity that implements BaseView by returning itself as both Activity and Context, keeps
 * an optional LoadingBox for loading overlays, and offers helpers for the login check, screen size
 * and opening URIs. onCreate fetches the window manager that the screen size getters read, so
 * those getters need onCreate to have run.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.loading.box.LoadingBox;

import com.welrenor.app.manager.UserManager;
import com.welrenor.app.view.BaseView;

public class KGBaseActivity extends Activity implements BaseView {

    LoadingBox mBox;

    WindowManager mWindowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * Reads the stored token; when it is null or empty, starts LoginActivity and returns false so
     * the caller can stop, otherwise returns true without navigating.
     */
    protected boolean checkIsLogin() {
        UserManager userManager = UserManager.getInstance(getContext());
        String token = userManager.getToken();
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void closeLoadingLayout() {
        if (mBox != null) {
            mBox.hideAll();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 获得加载界面
     */
    public LoadingBox getDynamicBox() {
        return mBox;
    }

    /**
     * 获得屏幕高度
     */
    public int getScreenHeight() {
        return mWindowManager.getDefaultDisplay().getHeight();
    }

    /**
     * 获得屏幕宽度
     */
    public int getScreenWidth() {
        return mWindowManager.getDefaultDisplay().getWidth();
    }

    @Override
    public void initLoadingLayout(ViewGroup targetView) {

        // A null target leaves mBox untouched, so the show and close methods stay no-ops until a
        // box exists.
        if (targetView != null) {
            mBox = new LoadingBox(this, targetView);
            mBox.setLoadingMessage("正在加载中...");//default message
            mBox.showLoading();
        }
    }




    /**
     * 跳转到相应的schema
     *
     * @param url
     */
    public void openScheme(String url) {
        // Both this and openSchemeUrl send an ACTION_VIEW intent carrying the parsed URI, leaving
        // the system to pick the activity that handles it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        startActivity(intent);
    }

    @Override
    public void openSchemeUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    public void showLoadingLayout() {
        if (mBox != null) {
            mBox.showLoading();
        }
    }

}
