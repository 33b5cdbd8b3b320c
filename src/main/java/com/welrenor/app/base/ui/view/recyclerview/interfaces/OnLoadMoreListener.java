/*
 * Callback asking for more data, with a reload flag passed through.
 */
package com.welrenor.app.base.ui.view.recyclerview.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isReload);
}
