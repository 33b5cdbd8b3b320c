package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.KGGetShopBody;
import com.welrenor.app.net.body.bean.ShopInfoBean;
import com.welrenor.app.presenter.KGShopPresenter;
import com.welrenor.app.util.DisplayUtils;

/**
 * Binding of layout activity_shop: variables languages (the title and score labels), presenter and
 * body (the shop's name, image and scores).
 */
public class ActivityShopBinding extends ViewDataBinding {
    public final GridView productGridView;
    public final GridView couponListView;
    public final LinearLayout bodyLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout heraldLayout;
    private final TextView titleView;
    private final ImageView shopImage;
    private final TextView shopName;
    private final TextView shopScore;
    private KGLanguages languages;
    private KGShopPresenter presenter;

    private ActivityShopBinding(View root) {
        super(root);
        productGridView = root.findViewById(R.id.product_grid_view);
        couponListView = root.findViewById(R.id.coupon_list_view);
        bodyLayout = root.findViewById(R.id.body_layout);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        heraldLayout = root.findViewById(R.id.herald_layout);
        titleView = root.findViewById(R.id.title_view);
        shopImage = root.findViewById(R.id.shop_image);
        shopName = root.findViewById(R.id.shop_name);
        shopScore = root.findViewById(R.id.shop_score);
    }

    public static ActivityShopBinding bind(View root) {
        return new ActivityShopBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        this.languages = languages;
        titleView.setText(languages.kg_shop_title);
    }

    public void setPresenter(KGShopPresenter presenter) {
        this.presenter = presenter;
    }

    public KGShopPresenter getPresenter() {
        return presenter;
    }

    public void setBody(KGGetShopBody body) {
        ShopInfoBean shop = body.getShop_info();
        shopName.setText(shop.getShop_name());
        shopScore.setText(languages.kg_shop_score_item + " " + shop.getItem_score() + "  "
                + languages.kg_shop_score_service + " " + shop.getService_score() + "  "
                + languages.kg_shop_score_delivery + " " + shop.getDelivery_score());
        ImageLoader.getInstance().displayImage(shop.getShop_img(), shopImage,
                DisplayUtils.getImageLoaderDisplayImageOptions(R.drawable.bg_default));
    }
}
