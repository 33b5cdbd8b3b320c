/*
 * Binds one bill record per list row. getItemLayoutId supplies the row layout, and convert fills
 * that row from a BillEntity: a year-and-month heading, the day, time, amount and description
 * texts, and a type icon chosen from the numeric type id.
 */
package com.welrenor.app.my.module.bill.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.adapter.CommonBaseAdapter;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.entity.BillEntity;

import java.util.List;

/**
 * 📝 订单账单
 */
public class BillAdapter extends CommonBaseAdapter<BillEntity> {

    /**
     * The list is a raw List and goes, with isOpenLoadMore, straight to CommonBaseAdapter; this
     * class keeps no reference of its own.
     */
    public BillAdapter(Context context, List datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.my_view_item_bill;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillEntity data) {
        // Every view of the row is written on each bind, so no text or icon from a record bound
        // earlier is left behind.
        LinearLayout llBillHead = (LinearLayout) holder.getView(R.id.llBillHead);
        TextView tvBillMonth = (TextView) holder.getView(R.id.tvBillMonth);
        TextView tvBillDay = (TextView) holder.getView(R.id.tvBillDay);
        TextView tvBillTime = (TextView) holder.getView(R.id.tvBillTime);
        TextView tvBillMoney = (TextView) holder.getView(R.id.tvBillMoney);
        TextView tvBillDescription = (TextView) holder.getView(R.id.tvBillDescription);
        ImageView ivBillType = (ImageView) holder.getView(R.id.ivBillType);

        // getMonth must hold at least four characters, year first: "201803" becomes "2018年03月",
        // and a shorter string makes substring throw StringIndexOutOfBoundsException.
        tvBillMonth.setText(data.getMonth().substring(0, 4) + "年" + data.getMonth().substring(4) + "月");
        tvBillDay.setText(data.getDay());
        tvBillTime.setText(data.getTime());
        tvBillMoney.setText(data.getMoney());
        tvBillDescription.setText(data.getDescribe());
        // type_id 1–10 each pick an icon. Any other id clears the image, so a recycled row shows
        // no icon.
        switch (data.getType_id()) {
            case 1:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_gouwu);
                break;
            case 2:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_pingou);
                break;
            case 3:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_weiquan);
                break;
            case 4:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_weixin);
                break;
            case 5:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_zhifubao);
                break;
            case 6:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_chongzhi);
                break;
            case 7:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_qiandao);
                break;
            case 8:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_xianjin);
                break;
            case 9:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_yaoqing);
                break;
            case 10:
                ivBillType.setImageResource(R.mipmap.my_ic_bill_hongbao);
                break;
            default:
                ivBillType.setImageDrawable(null);
                break;
        }
    }

}
