/*
 * Inflates a list item for joining a group through ViewHolder. It keeps the item's image, name,
 * price, group id, promotion price, progress bar with its text, a combined sales and countdown
 * text and a join button in public fields for the code that binds it.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrenor.app.R;

public class GroupListByJoinViewHolder extends ViewHolder{
    public ImageView ivGroupImage;

    public TextView tvName;

    public TextView tvPrice;

    public TextView tvGroupId;

    public TextView tvGroupPromotionPrice;

    public ProgressBar pbGroupProgress;

    public TextView tvGroupProgress;

    public TextView tvGroupSalesAndDownTime;

    public Button btnGroupJoin;


    /**
     * Each cast below expects the view at that id to have the field's type. A different type
     * throws ClassCastException, and an absent id leaves the field null.
     */
    public GroupListByJoinViewHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        ivGroupImage = (ImageView) getViewById(R.id.ivGroupImage);
        tvName = (TextView) getViewById(R.id.tvGroupName);
        tvPrice = (TextView) getViewById(R.id.tvGroupPrice);
        tvGroupId = (TextView) getViewById(R.id.tvGroupId);
        tvGroupPromotionPrice = (TextView) getViewById(R.id.tvGroupPromotionPrice);
        pbGroupProgress = (ProgressBar) getViewById(R.id.pbGroupProgress);
        tvGroupProgress = (TextView) getViewById(R.id.tvGroupProgress);
        tvGroupSalesAndDownTime = (TextView) getViewById(R.id.tvGroupSalesAndDownTime);
        btnGroupJoin = (Button) getViewById(R.id.btnGroupJoin);
    }
}
