/*
 * Shows one PGMemberEntity as a row with avatar, name, award, status and time. Each constructor
 * inflates pg_view_detail_user into this LinearLayout and caches the five child views, so bind can
 * be called as soon as the view exists. bind keeps the entity for later getBean calls and pushes
 * its fields into the cached views, loading the avatar through GlideUtils.
 */
package com.welrenor.app.pingou.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.entity.PGMemberEntity;
import com.welrenor.image.GlideUtils;

public class KGPGDetailUserView extends LinearLayout {
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvTimeDesc;
    private TextView tvAward;
    private TextView tvStatus;
    /**
     * Last entity passed to bind; null until the first bind.
     */
    private PGMemberEntity mBean;

    public KGPGDetailUserView(Context context) {
        super(context);
        iniview(context);
    }

    public KGPGDetailUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniview(context);
    }

    public KGPGDetailUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniview(context);
    }

    private void iniview(Context context) {
        View.inflate(context, R.layout.pg_view_detail_user, this);
        ivImg = (ImageView) findViewById(R.id.iv_img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTimeDesc = (TextView) findViewById(R.id.tv_time_desc);
        tvAward = (TextView) findViewById(R.id.tv_award);
        tvStatus = (TextView) findViewById(R.id.tv_status);
    }

    public PGMemberEntity getBean() {
        return mBean;
    }

    public void bind(PGMemberEntity bean) {
        this.mBean = bean;
        // bean must be non-null. Each call sets all five views, so a reused view keeps no text
        // from the previous member.
        GlideUtils.display(getContext(), ivImg, bean.getAvatar());
        tvTitle.setText(bean.getUser_name());
        tvAward.setText(bean.getAward());
        tvStatus.setText(bean.getStatus());
        tvTimeDesc.setText(bean.getTime());
    }
}
