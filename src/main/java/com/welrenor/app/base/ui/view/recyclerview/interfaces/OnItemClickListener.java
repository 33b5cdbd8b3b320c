/*
 * Callback for a click on a whole row, with its holder, data item and position.
 */
package com.welrenor.app.base.ui.view.recyclerview.interfaces;

import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;

public interface OnItemClickListener<T> {

    void onItemClick(BaseViewHolder holder, T dates, int position);
}
