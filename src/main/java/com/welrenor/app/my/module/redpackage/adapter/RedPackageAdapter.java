/*
 * Binds one red-envelope record to a list row whose layout is given by getItemLayoutId. convert
 * styles the row by the record's status: status 1 shows it in the accent colour as unopened, with
 * its note visible, and status 2 shows it in the plain text colour as opened, with the note area
 * hidden.
 */
package com.welrenor.app.my.module.redpackage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.adapter.CommonBaseAdapter;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.entity.RedPackageEntity;
import com.welrenor.base.util.CompatUtils;
import com.welrenor.base.util.EmptyUtils;

import java.util.List;

public class RedPackageAdapter extends CommonBaseAdapter<RedPackageEntity> {
    public RedPackageAdapter(Context context, List<RedPackageEntity> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedPackageEntity data) {
        // Null or empty records are skipped, so the row keeps whatever content it already had.
        if (!EmptyUtils.isEmpty(data)) {
            TextView tvRedAmount = holder.getView(R.id.tvRedAmount);
            TextView tvRedTime = holder.getView(R.id.tvRedTime);
            TextView tvOption = holder.getView(R.id.tvOption);
            TextView tvAdd = holder.getView(R.id.tvAdd);
            LinearLayout llAdd = holder.getView(R.id.llAdd);
            // There is no branch for other status values, so for them the views keep the text,
            // colours and visibility they held before this call.
            if (data.getStatus() == 1) {
                // The amount is shown with a currency-unit suffix, e.g. 5 becomes "5元".
                tvRedAmount.setText(data.getAmount() + "元");
                tvRedAmount.setCompoundDrawablesWithIntrinsicBounds(CompatUtils.getDrawable(R.mipmap.my_ic_red_get), null, null, null);
                tvRedAmount.setTextColor(CompatUtils.getColor(R.color.colorAccent));
                tvOption.setTextColor(CompatUtils.getColor(R.color.colorAccent));
                // Date and source name are joined with no separator, e.g. "2-01" and "签到" give
                // "2-01签到".
                tvRedTime.setText(data.getDate() + data.getSource_name());
                tvOption.setText("待开启");
                tvOption.setCompoundDrawablesWithIntrinsicBounds(CompatUtils.getDrawable(R.mipmap.my_ic_red_close), null, null, null);
                // Only status 1 shows the note row; status 2 hides it, so a row reused from a
                // status-1 record does not keep a stale note.
                llAdd.setVisibility(View.VISIBLE);
                tvAdd.setText(data.getNote());
            } else if (data.getStatus() == 2) {
                tvRedAmount.setText(data.getAmount() + "元");
                tvRedAmount.setCompoundDrawablesWithIntrinsicBounds(CompatUtils.getDrawable(R.mipmap.my_ic_red_icon), null, null, null);
                tvRedAmount.setTextColor(CompatUtils.getColor(R.color.text_color));
                tvOption.setTextColor(CompatUtils.getColor(R.color.text_color));
                tvRedTime.setText(data.getDate() + data.getSource_name());
                tvOption.setText("已领取");
                tvOption.setCompoundDrawablesWithIntrinsicBounds(CompatUtils.getDrawable(R.mipmap.my_ic_red_open), null, null, null);
                llAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.my_view_item_red_package;
    }
}
