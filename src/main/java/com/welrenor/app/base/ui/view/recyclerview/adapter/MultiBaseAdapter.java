/*
 * Adapter base for lists with several row layouts. For ordinary rows it inflates the layout the
 * subclass picks for the view type. When binding, it passes the data item, shifted past the header
 * count, to convert. Other view types go to the parent class for creation and get no binding here.
 */
package com.welrenor.app.base.ui.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;

import java.util.List;

public abstract class MultiBaseAdapter<T> extends BaseAdapter<T> {

    protected abstract void convert(BaseViewHolder viewHolder, T item, int viewType);

    public MultiBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    public MultiBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore, boolean isOpenAddHead) {
        super(context, datas, isOpenLoadMore, isOpenAddHead);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 根据不同条目类型，inflate出不一样的View

        if (isCommonItemView(viewType)) { // 如果不是头部，也不是尾部，就是条目
            return BaseViewHolder.create(mContext, getItemLayoutId(viewType), parent);
        }

        return super.onCreateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据
        int viewType = holder.getItemViewType();
        if (isCommonItemView(viewType)) {
            // Holders of header or other special types are skipped, so this method binds nothing
            // for them.
            bindCommonItem(holder, position, viewType);
        }
    }


    private void bindCommonItem(RecyclerView.ViewHolder holder, int position, int viewType) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Adapter positions count the header rows, so subtracting the header count gives the data
        // index; with one header, position 1 maps to mDatas index 0.
        convert(viewHolder, mDatas.get(position-getHeaderViewCount()), viewType);
    }

    protected abstract int getItemLayoutId(int viewType);
}
