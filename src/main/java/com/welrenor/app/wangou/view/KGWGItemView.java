package com.welrenor.app.wangou.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.wangou.R;
import com.welrenor.app.wangou.model.entity.ActivityEntity;
import com.welrenor.image.GlideUtils;

/**
 * A wan-gou activity row: image, title and sub-title; a click opens the activity's link.
 */
public class KGWGItemView extends LinearLayout {

    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvSubTitle;

    public KGWGItemView(Context context) {
        super(context);
        inflate(context, R.layout.wg_view_item, this);
        ivImg = (ImageView) findViewById(R.id.iv_img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
    }

    public void bind(final ActivityEntity entity) {
        GlideUtils.display(getContext(), ivImg, entity.getImg());
        tvTitle.setText(entity.getTitle());
        tvSubTitle.setText(entity.getSub_title());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.open(getContext(), entity.getScheme());
            }
        });
    }
}
