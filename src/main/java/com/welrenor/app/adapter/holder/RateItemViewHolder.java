/*
 * Inflates a rating item through ViewHolder and keeps its nick and feedback texts, found under
 * tvNick and tvFeedback, in public fields.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.welrenor.app.R;

public class RateItemViewHolder extends ViewHolder {
    public TextView tvNick;
    public TextView tvFeedback;

    public RateItemViewHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        tvNick = (TextView) getViewById(R.id.tvNick);
        tvFeedback = (TextView) getViewById(R.id.tvFeedback);
    }
}
