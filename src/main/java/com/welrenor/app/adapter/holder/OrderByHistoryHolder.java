/*
 * Inflates a past-order list item through ViewHolder and keeps its product image and title, order
 * id, price and order time views in public fields.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.R;

 public class OrderByHistoryHolder extends ViewHolder{
    public ImageView ivPorductImage;
    public TextView tvPorductTitle;
    public TextView tvOrderId;
    public TextView tvWaitPrice;
    public TextView tvOrderTime;

    public OrderByHistoryHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        // The field spelled ivPorductImage is found under the id ivProductImage, and
        // tvPorductTitle likewise under tvProductTitle.
        ivPorductImage = (ImageView) getViewById(R.id.ivProductImage);

        tvPorductTitle = (TextView) getViewById(R.id.tvProductTitle);
        tvOrderId = (TextView) getViewById(R.id.tvOrderId);
        tvWaitPrice = (TextView) getViewById(R.id.tvWaitPrice);
        tvOrderTime = (TextView) getViewById(R.id.tvOrderTime);
        
    }
}
