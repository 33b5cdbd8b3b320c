/*
 * Base for fragments that inflate a layout given by getLayoutId, keep that view and its Context,
 * and call initViews before returning the view. findViewById and getContext both depend on
 * onCreateView having run. checkIsLogin sends the user to LoginActivity when no token is stored.
 */
package com.welrenor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.manager.UserManager;

public abstract class BaseFragment extends Fragment {
    private View mView;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        // The Context comes from the inflated view and overrides Fragment.getContext, so it is
        // null until onCreateView runs.
        mContext = mView.getContext();
        initViews();
        return mView;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 获取布局资源
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化组件都在这里写
     */
    protected abstract void initViews();

    /**
     * 在一个我们 inflate 出来的 View 中获取组件
     */
    public final <T extends View> T findViewById(@IdRes int id) {
        // Unchecked cast: if the caller's T does not match the real view type, a
        // ClassCastException is thrown where the result is assigned.
        return (T) mView.findViewById(id);
    }

    /**
     * 检查是否处于登录状态，如果未登录，会打开一个登录界面去登录
     */
    protected boolean checkIsLogin() {
        // A null or empty token opens LoginActivity and returns false, so callers should skip
        // their action on false.
        if (TextUtils.isEmpty(UserManager.getInstance(getContext()).getToken())) {
            getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        }
        return true;
    }
}
