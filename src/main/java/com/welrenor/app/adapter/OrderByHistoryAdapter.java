/*
 * Binds completed orders into history rows that show the order number, the creation time, the
 * title, the cash paid back and the product image. Rows have no click handling, and the base
 * ViewHolerAdapter drives creation and binding.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.OrderByHistoryHolder;
import com.welrenor.app.net.resp.KGWaitOrderListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public class OrderByHistoryAdapter extends ViewHolerAdapter<OrderByHistoryHolder> {

    Context context;

    List<KGWaitOrderListResponse.PayloadBean.DataBean> data;

    public OrderByHistoryAdapter(Context context, List<KGWaitOrderListResponse.PayloadBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KGWaitOrderListResponse.PayloadBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the product id as the row id, so two orders for the same product report the same
        // id.
        return data.get(position).getProduct_id();
    }

    @Override
    public OrderByHistoryHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new OrderByHistoryHolder(context, R.layout.view_order_history);
    }

    @Override
    public void onBindViewHolder(final int position, OrderByHistoryHolder holder) {
        final KGWaitOrderListResponse.PayloadBean.DataBean dataBean = getItem(position);

        holder.tvOrderId.setText("订单号 " + dataBean.getOrder_sn());
        holder.tvOrderTime.setText("下单时间 " + dataBean.getOrder_create_time());
        holder.tvPorductTitle.setText(dataBean.getTitle());
        // Any award status other than "NONE" shows the group award, and "NONE" shows the plain
        // cash-back amount. A null status would throw.
        if (!dataBean.getAward_status().equals("NONE")) {
            holder.tvWaitPrice.setText("已奖励现金 " + dataBean.getGroup_award() + "元");
        } else {
            holder.tvWaitPrice.setText("已返现金 " + dataBean.getWait_price() + "元");
        }
        ImageLoader.getInstance().displayImage(dataBean.getImage_url(), new ImageViewAware(holder.ivPorductImage, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
    }

}
