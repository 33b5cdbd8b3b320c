package com.welrenor.app.gui;

/**
 * Hears the vertical scroll offset of a KGScrollView.
 */
public interface OnScrollListener {
    void onScroll(int scrollY);
}
