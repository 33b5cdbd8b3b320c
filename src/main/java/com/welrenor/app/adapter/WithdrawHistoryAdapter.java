/*
 * Binds withdrawal records into rows showing the account, time, amount and status text, and colors
 * the status by its value. A rejected record also shows the rejection reason, and the other
 * handled statuses hide it. No click listener is attached to the rows.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.WithdrawHistoryHolder;
import com.welrenor.app.net.resp.KGUserExchangeLogResponse;
import com.welrenor.app.net.resp.KGWaitOrderListResponse;

import java.util.List;

public class WithdrawHistoryAdapter extends ViewHolerAdapter<WithdrawHistoryHolder> {

    Context context;

    List<KGUserExchangeLogResponse.PayloadBean.DataBean> data;

    public WithdrawHistoryAdapter(Context context, List<KGUserExchangeLogResponse.PayloadBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KGUserExchangeLogResponse.PayloadBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when records are inserted or removed.
        return position;
    }

    @Override
    public WithdrawHistoryHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new WithdrawHistoryHolder(context, R.layout.view_withdraw_history);
    }

    @Override
    public void onBindViewHolder(final int position, WithdrawHistoryHolder holder) {
        final KGUserExchangeLogResponse.PayloadBean.DataBean dataBean = getItem(position);
        holder.tvId.setText(dataBean.getAccount());
        holder.tvDate.setText(dataBean.getExchange_time());
        // The amount is shown as returned, with 元 appended and no number formatting.
        holder.tvPrice.setText(dataBean.getMoney() + "元");
        holder.tvStatus.setText(dataBean.getStatus_str());
        // Matched on the status text itself: 成功 is red, 驳回 is gray with the reason shown, and 处理中
        // is green. Any other text keeps the color and reason visibility left by an earlier bind
        // of the view, and a null status would throw.
        if (dataBean.getStatus_str().equals("成功")) {
            holder.tvReason.setVisibility(View.GONE);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_ff3e3e));
        } else if (dataBean.getStatus_str().equals("驳回")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText("驳回原因:" + dataBean.getFail_reson());
        } else if (dataBean.getStatus_str().equals("处理中")) {
            holder.tvReason.setVisibility(View.GONE);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_3bbc56));
        }
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onDetail(KGWaitOrderListResponse.PayloadBean.DataBean dataBean);

        void onDel(KGWaitOrderListResponse.PayloadBean.DataBean dataBean);
    }
}
