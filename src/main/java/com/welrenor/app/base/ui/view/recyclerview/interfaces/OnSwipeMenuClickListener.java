/*
 * Callback for a click on a row's swipe menu, with the holder, data item and view type.
 */
package com.welrenor.app.base.ui.view.recyclerview.interfaces;

import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;

public interface OnSwipeMenuClickListener<T>{

    void onSwipMenuClick(BaseViewHolder holder, T data, int viewType);
}
