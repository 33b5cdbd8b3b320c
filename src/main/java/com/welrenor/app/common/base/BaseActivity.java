/*
 * A base activity that reads routing extras from its launching intent, holds back its content
 * until login and Baichuan authorization requirements are met, then builds the layout and runs the
 * subclass hooks. onCreate locks portrait, runs preCreate ahead of the framework's onCreate, and
 * calls isIntercept; if nothing intercepts, init sets the layout from bindLayout and calls
 * initView, initData and initListener in that order. A login redirect resumes through
 * onActivityResult with REQUEST_LOGIN_INTERCEPT and a Baichuan success resumes through its
 * callback, while failure of either finishes the activity. Umeng analytics brackets each resume
 * and pause under the page name TAG.
 */
package com.welrenor.app.common.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.welrenor.app.base.ui.component.fragment.BackHandlerHelper;
import com.welrenor.app.common.R;
import com.welrenor.app.common.extension.baichuan.BCManager;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.extension.statusbar.StatusBarCompat;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.base.util.CompatUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends RxAppCompatActivity {

    // 登录参数
    private static final String PARAMS_IS_NEED_LOGIN = "isneedlogin";
    /**
     * Intent extra key whose value is stored in isNeedAuth.
     */
    private static final String PARAMS_IS_NEED_AUTO = "isneedauth";
    private static final String PARAMS_TITLE = "title";
    private static final String PARAMS_ISV_CODE = "isv_code";


    // 登录拦截
    public static final int REQUEST_LOGIN_INTERCEPT = 1000; // 请求登录
    private boolean isInit; // 是否已经初始化

    /**
     * Filled from the "raw_uri" intent extra.
     */
    private String scheme; //路由
    private String title; //导航标题
    /**
     * Both flags hold the raw extra strings; only the exact value "1" turns a requirement on.
     */
    private String isNeedLogin; //是否需要登录
    private String isNeedAuth; //是否需要百川授权
    private String isvCode;

    /**
     * The subclass's simple class name, used as the Umeng page name.
     */
    protected String TAG;

    private Toolbar mToolbar; //布局中的ToolBar
    private TextView mToolbarTitle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set first so that every later step, including the analytics calls in onResume and
        // onPause, sees the subclass name.
        TAG = getClass().getSimpleName();

        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //预加载，第一个加载的方法
        preCreate();

        // Anything preCreate does happens before the framework's own onCreate runs.
        super.onCreate(savedInstanceState);

        //友盟AppStart
        PushAgent.getInstance(this).onAppStart();

        //授权、登录、初始化
        if (!isIntercept()) {
            // When intercepted, no layout is set here; init runs later from onActivityResult or
            // the Baichuan success callback, so views do not exist until then.
            init();
        }
    }

    private void init() {
        //初始化
        if (!isInit) {
            // A layout id of 0 skips setContentView, leaving the subclass to supply content itself
            // while initView, initData and initListener still run.
            if (bindLayout() != 0) setContentView(bindLayout());

            initView();
            initData();
            initListener();
        }
    }

    /**
     * Only the layout-id overload sets up the toolbar, status bar and nav title; other
     * setContentView overloads skip all three.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super.setContentView because initToolbar looks up R.id.toolbar in the layout
        // just inflated.
        initToolbar();
        initStatusBar();

        // The "title" extra goes through super.setTitle, which triggers onTitleChanged and so
        // reaches the toolbar title TextView when there is one.
        if (!EmptyUtils.isEmpty(getNavTitle())) super.setTitle(getNavTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        isInit = false;
        super.onDestroy();
    }

    /**
     * The back key goes first to the visible fragments that handle it (FragmentBackHandler).
     */
    @Override
    public void onBackPressed() {
        // handleBackPress returns true when a fragment consumed the key; only otherwise does the
        // default back behavior finish or pop.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back key, fragment handling included.
        onBackPressed();
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A non-empty title goes straight into the toolbar's TextView; an empty title, or no
        // toolbar, falls through to the framework.
        if (mToolbarTitle != null && !TextUtils.isEmpty(title)) {
            mToolbarTitle.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public Resources getResources() {
        Resources mResources = super.getResources();
        // Every call resets the resources to a default configuration, so for example the font
        // scale returns to 1.0 and text ignores the system font-size setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        mResources.updateConfiguration(config, mResources.getDisplayMetrics());
        return mResources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Answer from the login screen started by login(); on RESULT_OK isIntercept runs
            // again, rereading the intent and possibly starting Baichuan authorization next, and
            // any other result closes the activity.
            case REQUEST_LOGIN_INTERCEPT:
                if (resultCode == RESULT_OK) {
                    if (!isIntercept()) {
                        init();
                    }
                } else {
                    finish();
                }
                break;
        }

        // 返回数据回调百川
        if (isNeedAuth()) CallbackContext.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 是否需要设置Toolbar
     *
     * @return true 默认显示
     */
    protected boolean isSettingToolbar() {
        return true;
    }

    /**
     * 是否需要修改状态栏颜色和明暗模式
     *
     * @return true 默认修改
     */
    protected boolean isSettingStatusbar() {
        return true;
    }

    /**
     * 是否显示返回键
     *
     * @return 默认与 isSettingToolbar() 相同
     */
    protected boolean isShowBacking() {
        return isSettingToolbar();
    }

    /**
     * 初始化BaseToolbar
     */
    protected void initToolbar() {
        // Looked up even when the toolbar is disabled so that it can be hidden below.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (isSettingToolbar()) {
            if (mToolbar != null) {
                mToolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
                setSupportActionBar(mToolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    // The default ActionBar title is hidden because the title is shown by the
                    // toolbar_title TextView.
                    actionBar.setDisplayShowTitleEnabled(false);
                    if (isShowBacking()) showActionBarBack();
                }
            }
        } else {
            if (mToolbar != null) mToolbar.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化沉浸式状态栏
     */
    protected void initStatusBar() {
        if (isSettingStatusbar()) {
            // colorPrimary with an alpha of 0f.
            setStatusBarColor(R.color.colorPrimary, 0f);
            setStatusBarDark(true);
        }
    }


    /**
     * 设置状态栏背景色
     *
     * @param colorRes      状态栏颜色res
     * @param statusBarAlpha 不透明度（透明度0-1）
     */
    protected void setStatusBarColor(@ColorRes int colorRes, @FloatRange(from = 0.0, to = 1.0) float statusBarAlpha) {
        // Passing -1 as the color resource skips tinting entirely.
        if (colorRes != -1) {
            StatusBarCompat.tintStatusBar(this, CompatUtils.getColor(colorRes), statusBarAlpha);
        }
    }


    /**
     * 设置状态栏模式，若版本过低则无效果
     *
     * @param isDark 是否开启明暗模式，true 暗
     */
    protected void setStatusBarDark(boolean isDark) {
        // Only applied on KITKAT (API 19) and above; older devices keep their status bar mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarDarkMode(this, isDark);
        }
    }

    /**
     * 获取Toolbar布局
     *
     * @return Toolbar
     */
    protected Toolbar getToolbar() {
        // Looks the toolbar up again on each call and overwrites mToolbar with the result.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        return mToolbar;
    }

    /**
     * 显示ActionBar返回键
     */
    protected void showActionBarBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * 隐藏ActionBar返回键
     */
    protected void hideActionBarBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    /**
     * 显示ActionBar
     */
    protected void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * 隐藏ActionBar
     */
    protected void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }


    protected boolean isNeedLogin() {
        // Null, "" and "0" all give false; the empty check alone does not decide, TextUtils.equals
        // does.
        return !EmptyUtils.isEmpty(isNeedLogin) && TextUtils.equals(isNeedLogin, "1");
    }

    protected boolean isNeedAuth() {
        return !EmptyUtils.isEmpty(isNeedAuth) && TextUtils.equals(isNeedAuth, "1");
    }

    public String getNavTitle() {
        return title;
    }

    protected String getISVCode() {
        return isvCode;
    }

    protected String getScheme() {
        return scheme;
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            scheme = intent.getStringExtra("raw_uri");
            title = intent.getStringExtra(PARAMS_TITLE);
            isNeedLogin = intent.getStringExtra(PARAMS_IS_NEED_LOGIN);
            isNeedAuth = intent.getStringExtra(PARAMS_IS_NEED_AUTO);
            isvCode = intent.getStringExtra(PARAMS_ISV_CODE);

            LogUtils.d("scheme=" + scheme);

        }
    }

    private boolean isIntercept() {
        // Starts as true so that either redirect counts as intercepted; login is checked first, so
        // when both flags are "1" and the user is logged out only login starts, and authorization
        // is checked again after it returns.
        boolean result = true;
        initIntentData();

        if (isLoginIntercept()) {
            login();
        } else if (isAuthIntercept()) {
            taobaoAuth();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 登录拦截判断
     *
     * @return false 不需要登录/已经登录 ture 需要登录
     */
    private boolean isLoginIntercept() {
        // Intercepts only when login is required and KGManager reports no logged-in user.
        return isNeedLogin() && !KGManager.isLogin();
    }

    /**
     * 百川授权判断
     *
     * @return true 需要授权， false 不需要
     */
    private boolean isAuthIntercept() {
        boolean result = false;
        if (isNeedAuth() && !KGManager.isAliLogin()) {
            result = true;
        }
        return result;
    }

    /**
     * welrenor Login
     */
    private void login() {
        // The outcome comes back through onActivityResult under REQUEST_LOGIN_INTERCEPT.
        RouterUtils.open4Result(this, "welrenor://KGLoginVC", REQUEST_LOGIN_INTERCEPT);
    }

    /**
     * taobao Login
     */
    private void taobaoAuth() {
        BCManager.login(new BCManager.OnBaiChuanListener() {
            @Override
            public void onSucceed() {
                LogUtils.d("taobao 授权成功.");
                // Success calls init directly without rechecking the login requirement.
                init();
            }

            @Override
            public void onFailed() {
                LogUtils.d("taobao 授权失败!");
                finish();
            }
        });
    }

    /**
     * Return 0 to skip the automatic setContentView in init.
     */
    protected abstract int bindLayout();

    protected void preCreate() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public <T extends View> T findViewFromId(int resId) {
        // Unchecked cast: if T does not match the real view type, the ClassCastException surfaces
        // at the caller's assignment.
        return (T) super.findViewById(resId);
    }
}
