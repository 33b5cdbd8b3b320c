/*
 * Binds bill entries into BillHolder rows, grouped under month headers. A header is shown only on
 * the first row of each run of equal month strings, so the list must already be ordered with
 * same-month entries adjacent. Each row shows day, time, amount, description and an icon chosen
 * from type_id.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.BillHolder;
import com.welrenor.app.net.resp.KGUerBillResponse;

import java.util.List;

public class BillAdapter extends ViewHolerAdapter<BillHolder> {


    Context context;
    /**
     * Held by reference, not copied. getCount and getItem read it on every call.
     */
    List<KGUerBillResponse.PayloadBean.DataBean> mData;

    public BillAdapter(Context context, List<KGUerBillResponse.PayloadBean.DataBean> data){
        this.context = context;
        this.mData = data;
    }

    @Override
    public BillHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new BillHolder(context, R.layout.view_bill);
    }

    @Override
    public void onBindViewHolder(int position, BillHolder holder) {

        KGUerBillResponse.PayloadBean.DataBean dataBean = getItem(position);



        // Each row is compared with the previous item's month. With months m1, m1, m2, headers
        // appear on rows 0 and 2 only. Both branches set the visibility, because a reused holder
        // may carry either state.
        if (position == 0 || !getItem(position - 1).getMonth().equals(dataBean.getMonth())) {
            holder.llBillHead.setVisibility(View.VISIBLE);
        } else {
            holder.llBillHead.setVisibility(View.GONE);
        }

        // Assumes the month string has at least four characters with the year first. The first
        // four characters become the year and the rest become the month number, each followed by
        // its unit character.
        holder.tvBillMonth.setText(dataBean.getMonth().substring(0, 4) + "年" + dataBean.getMonth().substring(4) + "月");
        holder.tvBillDay.setText(dataBean.getDay());
        holder.tvBillTime.setText(dataBean.getTime());
        holder.tvBillMoney.setText(dataBean.getMoney());
        holder.tvBillDescription.setText(dataBean.getDescription());

        // type_id must parse as an integer. Ids 1 to 8 pick an icon; any other id clears it, so a
        // reused row shows no icon.
        switch (Integer.valueOf(dataBean.getType_id())) {
            case 1:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_1);
                break;
            case 2:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_2);
                break;
            case 3:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_3);
                break;
            case 4:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_4);
                break;
            case 5:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_5);
                break;
            case 6:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_6);
                break;
            case 7:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_7);
                break;
            case 8:
                holder.ivBillType.setImageResource(R.mipmap.ic_bill_type_8);
                break;
            default:
                holder.ivBillType.setImageDrawable(null);
                break;
        }
    }

    @Override
    public KGUerBillResponse.PayloadBean.DataBean getItem(int position) {
        // No bounds check, so position must be below getCount().
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
