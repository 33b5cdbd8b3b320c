/*
 * Binds each withdraw record entity to one row of a list. The base adapter takes the row layout
 * from getItemLayoutId and calls convert for each item. convert picks the channel icon, shows the
 * account, time, amount and status text, and colors the status by its code. A failure reason row
 * appears only for status 3.
 */
package com.welrenor.app.my.module.withdraw.record.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.adapter.CommonBaseAdapter;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.entity.WithdrawRecordEntity;
import com.welrenor.base.util.CompatUtils;

import java.util.List;

public class WithdrawRecordAdapter extends CommonBaseAdapter<WithdrawRecordEntity> {

    public WithdrawRecordAdapter(Context context, List datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.my_view_item_withdraw_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawRecordEntity data) {
        ImageView imageType = holder.getView(R.id.ivType);
        TextView account = holder.getView(R.id.tvId);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvReason = holder.getView(R.id.tvReason);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        // Type 1 gets the Alipay icon; every other type, including unexpected values, falls back
        // to the WeChat icon.
        if (data.getType() ==1  ) {
            imageType.setImageResource(R.mipmap.my_ic_withdraw_alipay);
        }else {
            imageType.setImageResource(R.mipmap.my_ic_withdraw_wechat);

        }
        account.setText(data.getAccount());
        tvDate.setText(data.getExchange_time());
        // Visibility is set in both branches, so a row that is bound again after showing a reason
        // hides it when the new status is not 3.
        if (data.getStatus() ==3 ) {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(data.getFail_reson());
        }else {
            tvReason.setVisibility(View.GONE);

        }
        // The amount is shown with the yuan character appended, e.g. money 50 becomes 50元.
        tvPrice.setText(data.getMoney() +"元");
        tvStatus.setText(data.getStatus_str());
        // Statuses 0, 1 and 4 share one color, while 2 and 3 each get their own.
        if (data.getStatus() ==0 || data.getStatus() ==1 || data.getStatus() ==4  ) {
            tvStatus.setTextColor(CompatUtils.getColor(R.color.C3BBC56));
        }else if (data.getStatus() ==2 ) {
            tvStatus.setTextColor(CompatUtils.getColor(R.color.CFF3E3E));

        }else if (data.getStatus() ==3 ) {
            tvStatus.setTextColor(CompatUtils.getColor(R.color.sub_text_color));

        }



    }
}
