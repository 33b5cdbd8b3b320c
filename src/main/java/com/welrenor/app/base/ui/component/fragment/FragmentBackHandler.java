/*
 * Contract for anything that can take a back press, reporting through its boolean result whether
 * the press was consumed.
 */
package com.welrenor.app.base.ui.component.fragment;

/**
 * 返回键事件处理接口
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
