/*
 * Row click callback that also carries the row's view type, for adapters with several layouts.
 */
package com.welrenor.app.base.ui.view.recyclerview.interfaces;

import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;

public interface OnMultiItemClickListeners<T> {
    public void onItemClick(BaseViewHolder holder, T data, int position, int viewType);
}
