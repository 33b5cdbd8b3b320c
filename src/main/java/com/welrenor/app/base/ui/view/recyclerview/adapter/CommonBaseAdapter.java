package com.welrenor.app.base.ui.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * Adapter with one item layout; a click on an item goes to the OnItemClickListener.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter<T> {
    private static final int TYPE_COMMON = 100001;

    protected abstract void convert(BaseViewHolder holder, T data);

    protected abstract int getItemLayoutId();

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getViewType(int position, T data) {
        return TYPE_COMMON;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isCommonItemView(viewType)) {
            return BaseViewHolder.create(mContext, getItemLayoutId(), parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isCommonItemView(holder.getItemViewType())) return;
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        final int index = position - getHeaderViewCount();
        final T data = mDatas.get(index);
        convert(viewHolder, data);
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.onItemClick(viewHolder, data, index);
            }
        });
    }
}
