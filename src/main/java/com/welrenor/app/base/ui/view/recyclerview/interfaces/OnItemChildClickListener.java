/*
 * Callback for a click on a child view inside a row, with the row's holder, data item and
 * position.
 */
package com.welrenor.app.base.ui.view.recyclerview.interfaces;

import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;

public interface OnItemChildClickListener<T> {

    void onItemChildClick(BaseViewHolder holder, T dates, int position);
}
