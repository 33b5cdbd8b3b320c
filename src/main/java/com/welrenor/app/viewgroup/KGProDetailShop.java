/*
 * Shows a seller summary card: logo, name, a marketplace badge and three rating scores, each with
 * a high or low icon. initView looks up all child views once in the constructor, and bindShop
 * fills them from plain values. bindShop can be called again to reuse the card for other data.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.util.KGUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.Locale;

public class KGProDetailShop extends RelativeLayout {

    private ImageView sellerLogo;
    private TextView sellerName;
    private ImageView sellerType;

    private TextView itemScore;
    private ImageView itemScoreIcon;

    private TextView serviceScore;
    private ImageView serviceScoreIcon;

    private TextView deliveryScore;
    private ImageView deliveryScoreIcon;


    public KGProDetailShop(Context context) {
        super(context);
        initView();
    }

    public KGProDetailShop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KGProDetailShop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_pro_detail_shop, this);
        sellerLogo = (ImageView) findViewById(R.id.ivSellerLogo);
        sellerName = (TextView) findViewById(R.id.tvSellerName);
        sellerType = (ImageView) findViewById(R.id.ivSellerType);
        itemScore = (TextView) findViewById(R.id.tvItemScore);
        serviceScore = (TextView) findViewById(R.id.tvServiceScore);
        deliveryScore = (TextView) findViewById(R.id.tvDeliveryScore);
        itemScoreIcon = (ImageView) findViewById(R.id.ivItemScore);
        serviceScoreIcon = (ImageView) findViewById(R.id.ivServiceScore);
        deliveryScoreIcon = (ImageView) findViewById(R.id.ivDeliveryScore);
    }

    /**
     * type must not be null because it is lowercased without a check, and name is parsed as HTML,
     * so markup in it is rendered.
     */
    public void bindShop(String logo, String name, String type, float item, float service, float delivery) {
        // The logo is loaded through the shared ImageLoader instance instead of being set directly
        // on the view.
        ImageLoader.getInstance().displayImage(logo, new ImageViewAware(sellerLogo, false), KGUtils.getImageOptions(R.mipmap.ic_default));
        sellerName.setText(Html.fromHtml(name));
        // The match ignores case, so "TMALL" shows the Tmall badge; any other value, including an
        // empty string, shows the Taobao badge.
        if (type.toLowerCase().equals("tmall")) {
            sellerType.setImageResource(R.mipmap.ic_tmall);
        } else {
            sellerType.setImageResource(R.mipmap.ic_taobao);
        }
        // Scores are shown with one decimal in the default locale, so some locales print a comma,
        // for example 4,8.
        itemScore.setText(String.format(Locale.getDefault(), "宝贝描述  %.1f", item));
        // The icon uses the raw value, not the rounded text: 4.75 displays as "4.8" but still gets
        // the low icon, because 4.75 is below 4.8.
        itemScoreIcon.setImageResource(item >= 4.8f ? R.mipmap.ic_hight : R.mipmap.ic_low);
        serviceScore.setText(String.format(Locale.getDefault(), "卖家描述  %.1f", service));
        serviceScoreIcon.setImageResource(service >= 4.8f ? R.mipmap.ic_hight : R.mipmap.ic_low);
        deliveryScore.setText(String.format(Locale.getDefault(), "物流服务  %.1f", delivery));
        deliveryScoreIcon.setImageResource(delivery >= 4.8f ? R.mipmap.ic_hight : R.mipmap.ic_low);
    }
}
