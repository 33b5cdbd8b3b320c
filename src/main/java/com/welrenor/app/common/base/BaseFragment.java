package com.welrenor.app.common.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.welrenor.app.common.R;
import com.welrenor.app.common.extension.statusbar.StatusBarCompat;
import com.welrenor.base.util.CompatUtils;

/**
 * The fragments' base, like BaseActivity: preCreate() in onCreate, then the layout of
 * bindLayout(), initView, its toolbar and status bar, initData and initListener, all before
 * onViewCreated. A fragment sets up the toolbar or the status bar only when it asks to.
 */
public abstract class BaseFragment extends RxFragment {

    protected String TAG;

    private Toolbar mToolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        preCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        initView(view);
        initToolbar(view);
        initStatusBar();
        initData();
        initListener();
        return view;
    }

    protected abstract int bindLayout();

    protected void preCreate() {
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected boolean isSettingToolbar() {
        return false;
    }

    protected boolean isSettingStatusbar() {
        return false;
    }

    protected boolean isShowBacking() {
        return false;
    }

    /**
     * The toolbar of the layout becomes the activity's action bar; hidden when not wanted.
     */
    protected void initToolbar(View contentView) {
        mToolbar = contentView.findViewById(R.id.toolbar);
        if (mToolbar == null) return;
        if (isSettingToolbar() && getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            if (isShowBacking()) showActionBarBack();
        } else {
            mToolbar.setVisibility(View.GONE);
        }
    }

    protected void initStatusBar() {
        if (isSettingStatusbar()) {
            setStatusBarColor(R.color.colorPrimary, 0f);
            setStatusBarDark(true);
        }
    }

    protected void setStatusBarColor(@ColorRes int colorRes, @FloatRange(from = 0.0, to = 1.0) float statusBarAlpha) {
        if (colorRes != -1 && getActivity() != null) {
            StatusBarCompat.tintStatusBar(getActivity(), CompatUtils.getColor(colorRes), statusBarAlpha);
        }
    }

    protected void setStatusBarDark(boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getActivity() != null) {
            StatusBarCompat.setStatusBarDarkMode(getActivity(), isDark);
        }
    }

    protected Toolbar getToolbar() {
        return mToolbar;
    }

    private ActionBar getActionBar() {
        return getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
    }

    protected void showActionBarBack() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    protected void showActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) actionBar.show();
    }

    protected void hideActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) actionBar.hide();
    }

    /**
     * 列表加载失败时的提示, that a parent fragment may give its child lists; null keeps theirs.
     */
    public String getEmptyText() {
        return null;
    }

    /**
     * Whether this parent fragment takes its child list's first page itself (see
     * ProductListFragment).
     */
    public boolean isReload() {
        return false;
    }
}
