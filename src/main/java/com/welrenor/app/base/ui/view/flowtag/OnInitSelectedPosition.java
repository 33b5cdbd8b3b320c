/*
 * Callback that reports whether a given position should start out selected.
 */
package com.welrenor.app.base.ui.view.flowtag;

/**
 * 设置选中position接口
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
