/*
 * Inflates a group-buying list item through ViewHolder and exposes its image, name, price,
 * promotion price, group size and progress texts and an action button as public fields for
 * whatever binds the item's data.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.R;

public class GroupListByCreateViewHolder extends ViewHolder {
    public ImageView ivGroupImage;
    public TextView tvName;
    public TextView tvPrice;
    public TextView tvGroupPromotionPrice;
    public TextView tvGroupSize;
    public TextView tvGroupProcess;
    public Button btnGroupBuying;

    public GroupListByCreateViewHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        ivGroupImage = (ImageView) getViewById(R.id.ivGroupImage);
        tvName = (TextView) getViewById(R.id.tvGroupName);
        tvPrice = (TextView) getViewById(R.id.tvGroupPrice);
        tvGroupPromotionPrice = (TextView) getViewById(R.id.tvGroupPromotionPrice);
        tvGroupSize = (TextView) getViewById(R.id.tvGroupSize);
        tvGroupProcess = (TextView) getViewById(R.id.tvGroupProcess);
        // The field btnGroupBuying is found under the id btnGroupCreate, so any layout passed in
        // must use that id.
        btnGroupBuying = (Button) getViewById(R.id.btnGroupCreate);

    }
}
