package com.welrenor.app.base.ui.view.flowtag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrenor.app.base.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout, each shown as its text.
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.kg_view_item_tag, parent, false);
        tag.setText(String.valueOf(mDataList.get(position)));
        return tag;
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
