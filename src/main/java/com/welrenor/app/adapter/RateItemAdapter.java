/*
 * Shows product reviews as rows of feedback text and reviewer nick. Row ids equal positions and
 * rows have no click handling. The base ViewHolerAdapter creates and binds each row.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.RateItemViewHolder;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;

import java.util.List;

public class RateItemAdapter extends ViewHolerAdapter<RateItemViewHolder> {

    Context context;

    /**
     * Read on every getCount and getItem call, so the adapter follows the caller's current list
     * contents.
     */
    List<KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean> mData;

    public RateItemAdapter(Context context, List<KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RateItemViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new RateItemViewHolder(context, R.layout.view_rate_item);
    }

    @Override
    public void onBindViewHolder(int position, RateItemViewHolder holder) {
        final KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean dataBean = getItem(position);

        holder.tvFeedback.setText(dataBean.getFeedback());
        holder.tvNick.setText(dataBean.getNick());
    }

}
