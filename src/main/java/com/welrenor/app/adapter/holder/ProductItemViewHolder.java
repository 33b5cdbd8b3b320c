/*
 * Inflates a product list item through ViewHolder. It keeps the item's image, name, two price
 * texts, pay and back price texts, status and number texts, a second image and a buy layout in
 * public fields, so binding code can set each view directly.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.R;

public class ProductItemViewHolder extends ViewHolder {
    public ImageView ivProduct;
    public TextView tvProductName;
    public TextView tvProductPrice1;
    public TextView tvProductPrice2;
    public TextView tvProductPayPrice;
    public TextView tvProductBackPrice;
    public TextView tvProductStatus;
    public TextView tvProductNumber;
    public ImageView ivInventoryTension;
    public LinearLayout llBuy;

    public ProductItemViewHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        // ivProduct is read from the id ivProductImage, the same id the order holders use, so
        // product and order layouts share that id name.
        ivProduct = (ImageView) getViewById(R.id.ivProductImage);
        tvProductName = (TextView) getViewById(R.id.tvProductName);
        tvProductPrice1 = (TextView) getViewById(R.id.tvProductPrice1);
        tvProductPrice2 = (TextView) getViewById(R.id.tvProductPrice2);
        tvProductPayPrice = (TextView) getViewById(R.id.tvProductPayPrice);
        tvProductBackPrice = (TextView) getViewById(R.id.tvProductBackPrice);
        tvProductStatus = (TextView) getViewById(R.id.tvProductStatus);
        tvProductNumber = (TextView) getViewById(R.id.tvProductNumber);
        ivInventoryTension = (ImageView) getViewById(R.id.ivInventoryTension);
        llBuy = (LinearLayout) getViewById(R.id.llBuy);
    }
}
