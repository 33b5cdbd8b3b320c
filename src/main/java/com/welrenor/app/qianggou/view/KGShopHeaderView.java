/*
 * Fills a shop header from a ShopEntity. Glide loads the background image and the round icon, and
 * the name is set directly. The tag names are joined into one line, and three score lines are
 * built by putting a fixed label before each score. The entity is kept for getBean.
 */
package com.welrenor.app.qianggou.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.round.RoundedImageView;
import com.welrenor.app.model.base.entity.TagEntity;
import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.entity.ShopEntity;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.image.GlideUtils;

import java.util.List;

public class KGShopHeaderView extends LinearLayout {

    private ImageView ivShopBg;
    private RoundedImageView rivShop;
    private LinearLayout llShopTitle;
    private TextView tvShopName;
    private TextView tvShopTag;
    private TextView tvItemScore;
    private TextView tvServiceScore;
    private TextView tvDeliveryScore;
    private ShopEntity mBean;

    public KGShopHeaderView(Context context) {
        super(context);
        iniview(context);
    }

    public KGShopHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniview(context);
    }

    public KGShopHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniview(context);
    }

    /**
     * Called from every constructor, so the child views are found before bind reads them.
     */
    private void iniview(Context context) {
        inflate(context, R.layout.qg_view_shop_header, this);

        ivShopBg = (ImageView) findViewById(R.id.iv_shop_bg);
        rivShop = (RoundedImageView) findViewById(R.id.riv_shop);
        llShopTitle = (LinearLayout) findViewById(R.id.ll_shop_title);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvShopTag = (TextView) findViewById(R.id.tv_shop_tag);
        tvItemScore = (TextView) findViewById(R.id.tv_item_score);
        tvServiceScore = (TextView) findViewById(R.id.tv_service_score);
        tvDeliveryScore = (TextView) findViewById(R.id.tv_delivery_score);

    }

    public ShopEntity getBean() {
        return mBean;
    }

    /**
     * shop must be non-null. Each bind overwrites every displayed field, so the view can be
     * rebound to another shop.
     */
    public void bind(ShopEntity shop) {
        mBean = shop;
        GlideUtils.display(getContext(), ivShopBg, shop.getShop_img());
        GlideUtils.display(getContext(), rivShop, shop.getIcon());
        tvShopName.setText(shop.getShop_name());
        List<TagEntity> tags = shop.getTag();
        // Starts empty, so a shop with no tags clears any text left by an earlier bind.
        String tagStr = "";
        if (!EmptyUtils.isEmpty(tags)) {

            // Names are joined with single spaces and no trailing space: tags A, B, C give "A B
            // C", and one tag gives just its name. A null name is appended as "null" by string
            // concatenation.
            for (int i = 0; i < tags.size(); i++) {
                tagStr += tags.get(i).getName();
                if (i != tags.size() - 1) {
                    tagStr += " ";
                }
            }
        }

        tvShopTag.setText(tagStr);

        // Each label is followed by one space and then the score's string form.
        tvItemScore.setText("宝贝描述 " + shop.getItem_score());
        tvServiceScore.setText("卖家服务 " + shop.getService_score());
        tvDeliveryScore.setText("物流服务 " + shop.getDelivery_score());
    }
}
