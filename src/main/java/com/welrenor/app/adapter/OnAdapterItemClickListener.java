package com.welrenor.app.adapter;

/**
 * Hears a click on an item of an adapter.
 */
public interface OnAdapterItemClickListener<T> {
    void onItemClick(T item);
}
