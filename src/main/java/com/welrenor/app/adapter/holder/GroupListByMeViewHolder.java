/*
 * Inflates an item of the user's own group list through ViewHolder and keeps its image, name,
 * price, group id, progress text and bar and a state button in public fields.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.gui.KGGroupStateButton;

public class GroupListByMeViewHolder extends ViewHolder {
    public ImageView ivGroupImage;
    public TextView tvName;
    public TextView tvPrice;
    public TextView tvGroupProgress;
    public TextView tvGroupId;
    public ProgressBar pbGroupProgress;
    public KGGroupStateButton btnGroupState;

    public GroupListByMeViewHolder(Context context, @LayoutRes int resource) {
        // The layout is inflated inside super(), so that call must come before the lookups below.
        super(context, resource);

        ivGroupImage = (ImageView) getViewById(R.id.ivGroupImage);
        tvName = (TextView) getViewById(R.id.tvGroupName);
        tvPrice = (TextView) getViewById(R.id.tvGroupPrice);
        tvGroupId = (TextView) getViewById(R.id.tvGroupId);
        tvGroupProgress = (TextView) getViewById(R.id.tvGroupProgress);
        pbGroupProgress = (ProgressBar) getViewById(R.id.pbGroupProgress);
        // The view with id btnGroupStatus must be a KGGroupStateButton in the layout, or this cast
        // throws ClassCastException.
        btnGroupState = (KGGroupStateButton) getViewById(R.id.btnGroupStatus);
    }
}
