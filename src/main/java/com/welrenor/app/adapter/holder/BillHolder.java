/*
 * Inflates a bill row layout through ViewHolder and keeps its header layout, month, day, time,
 * amount and description texts and type icon in public fields, ready for the code that fills the
 * row.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.R;

public class BillHolder extends ViewHolder {
    public LinearLayout llBillHead;
    public TextView tvBillMonth;
    public TextView tvBillDay;
    public TextView tvBillTime;
    public TextView tvBillMoney;
    public TextView tvBillDescription;
    public ImageView ivBillType;


    public BillHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        // These lookups run after super() has inflated the layout. Any id absent from the given
        // layout leaves its field null.
        llBillHead = (LinearLayout) getViewById(R.id.llBillHead);
        tvBillMonth = (TextView) getViewById(R.id.tvBillMonth);
        tvBillDay = (TextView) getViewById(R.id.tvBillDay);
        tvBillTime = (TextView) getViewById(R.id.tvBillTime);
        tvBillMoney = (TextView) getViewById(R.id.tvBillMoney);
        tvBillDescription = (TextView) getViewById(R.id.tvBillDescription);
        ivBillType = (ImageView) getViewById(R.id.ivBillType);
    }
}
