package com.welrenor.app.viewgroup;

import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welrenor.app.data.PriceInfo;
import com.welrenor.app.listener.TimesScrollListener;
import com.welrenor.app.net.body.KGGetProductDetailBody;
import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.popup.CouponPopupListener;
import com.welrenor.app.view.ActivityHost;
import com.welrenor.app.view.LoginHost;

/**
 * The product page as its presenter sees it.
 */
public interface ProDetailListener extends ActivityHost, LoginHost, TimesScrollListener, CouponClickListener, OnGroupJoinListener {
    View getPopWindowParentView();

    void onFavoriteChange(int favorite);

    void setPriceInfo(PriceInfo priceInfo);

    PullToRefreshScrollView getScrollView();

    ViewGroup getBodyView();

    void bindView(int status, KGGetProductDetailBody body);

    void onProStatusChange(int status);

    void showCoupon(CouponBean coupon, boolean isPintuanCoupon, CouponPopupListener listener);

    void onAliAuthorizationSucceed();

    void onSelectTabChange(int position);

    void onScrollTop();
}
