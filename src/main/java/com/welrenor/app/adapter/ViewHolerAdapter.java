/*
 * Base adapter that splits BaseAdapter.getView into a create step and a bind step, both supplied
 * by subclasses. A new holder is made only when no view is offered for reuse. Its id is set to the
 * position and its view is tagged with the item at that position. In either case onBindViewHolder
 * then runs on the holder. Subclasses override getItem and getItemId, whose defaults here return
 * null and 0.
 */
package com.welrenor.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welrenor.app.adapter.holder.ViewHolder;

public abstract class ViewHolerAdapter<T extends ViewHolder> extends BaseAdapter {
    static final String KEY = "adpter_holder";

    public abstract T onCreateViewHolder(int position, ViewGroup parent);

    public abstract void onBindViewHolder(int position, T holder);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T viewHolder;
        if (convertView == null) {
            viewHolder = onCreateViewHolder(position, parent);
            viewHolder.setId(position);
            convertView = viewHolder.getView();
            convertView.setTag(getItem(position));
        } else {
            // A reused view is cast straight to the holder type, so it skips creation and is only
            // rebound.
            viewHolder = (T) convertView;
        }

        onBindViewHolder(position, viewHolder);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }
}
