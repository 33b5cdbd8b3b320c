/*
 * Fragment base whose final back handler offers the press to the subclass hook first; only when
 * that returns false does BackHandlerHelper get it.
 */
package com.welrenor.app.base.ui.component.fragment;

import android.support.v4.app.Fragment;

/**
 * 监听返回键事件
 */
public abstract class BackHandledFragment extends Fragment implements FragmentBackHandler {

    @Override
    public final boolean onBackPressed() {
        return interceptBackPressed() || BackHandlerHelper.handleBackPress(this);
    }

    /**
     * 子类可重写此方法来处理Back事件
     */
    public boolean interceptBackPressed() {
        return false;
    }
}
