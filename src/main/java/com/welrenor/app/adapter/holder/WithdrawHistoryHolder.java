/*
 * Inflates a withdrawal history item through ViewHolder and keeps its id, date, amount, status and
 * reason texts in public fields. A missing id in the layout leaves its field null.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.welrenor.app.R;

public class WithdrawHistoryHolder extends ViewHolder {
    public TextView tvId;
    public TextView tvDate;
    public TextView tvPrice;
    public TextView tvStatus;
    public TextView tvReason;

    public WithdrawHistoryHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        tvId = (TextView) getViewById(R.id.tvId);
        tvDate = (TextView) getViewById(R.id.tvDate);
        tvPrice = (TextView) getViewById(R.id.tvPrice);
        tvStatus = (TextView) getViewById(R.id.tvStatus);
        tvReason = (TextView) getViewById(R.id.tvReason);
    }
}
