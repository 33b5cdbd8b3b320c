/*
 * Inflates an order list item through ViewHolder and keeps the product image and title, order id,
 * price, order time, a status button and a status message text in public fields for the binding
 * code.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.R;

/***
 *  待确认 订单viewHolder
 */
public class OrderWaitHolder extends ViewHolder {
    public ImageView ivProductImage;
    public TextView tvProductTitle;
    public TextView tvOrderId;
    public TextView tvWaitPrice;
    public TextView tvOrderTime;
    public Button btnOrderStatus;
    public TextView tvStatusMsg;

    public OrderWaitHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        ivProductImage = (ImageView) getViewById(R.id.ivProductImage);

        tvProductTitle = (TextView) getViewById(R.id.tvProductTitle);
        tvOrderId = (TextView) getViewById(R.id.tvOrderId);
        tvWaitPrice = (TextView) getViewById(R.id.tvWaitPrice);
        tvOrderTime = (TextView) getViewById(R.id.tvOrderTime);
        // OrderByHistoryHolder reads the same first five ids. This layout must also provide
        // btnOrderStatus and tvStatusMsg, or those two fields stay null.
        btnOrderStatus = (Button) getViewById(R.id.btnOrderStatus);
        tvStatusMsg = (TextView) getViewById(R.id.tvStatusMsg);

    }
}
