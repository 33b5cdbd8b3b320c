/*
 * Shows a product's coupons as a row of small clickable cards and reports which one was tapped.
 * bindCoupons builds one card per coupon and stores each coupon on its card. onClick reads the
 * coupon back and passes it to the listener set through setCallback.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;
import com.welrenor.app.util.KGUtils;

import java.util.List;

public class KGProDetailCoupons extends RelativeLayout implements View.OnClickListener {

    LinearLayout couponContainer;
    CouponClickListener callback;

    public KGProDetailCoupons(Context context) {
        super(context);
        initView();
    }

    public KGProDetailCoupons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KGProDetailCoupons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_pro_detail_coupons, this);
        couponContainer = (LinearLayout) findViewById(R.id.llCoupon);
    }

    public void bindCoupons(List<KGGetProductDetailResponse.PayloadBean.CouponBean> coupons) {
        // A null or empty list leaves whatever cards are already shown in place, because the
        // clearing step sits inside this check.
        if (coupons != null && coupons.size() > 0) {
            // One LayoutParams object is shared by every card, so all cards get the same
            // wrap-content size and right margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 5dp gap is turned into pixels for this screen's density, for example 10px at a
            // density of 2.0.
            lp.rightMargin = KGUtils.dip2px(getContext(), 5.0F);
            // Clearing first means binding again replaces the old cards instead of adding to them.
            couponContainer.removeAllViews();
            for (KGGetProductDetailResponse.PayloadBean.CouponBean coupon : coupons) {
                // The card is inflated with no parent, so its layout params are set by hand on the
                // next line before it is added.
                View couponView = inflate(getContext(), R.layout.view_coupon, null);
                couponView.setLayoutParams(lp);
                couponView.setOnClickListener(this);
                // The tag carries the coupon to onClick, which casts it back without any other
                // lookup.
                couponView.setTag(coupon);
                TextView tvAmount = (TextView) couponView.findViewById(R.id.tvAmount);
                tvAmount.setText(KGUtils.formatPrice(coupon.getAmount()));
                TextView tvDesc = (TextView) couponView.findViewById(R.id.tvDesc);
                // The description fills the string resource with the formatted starting fee needed
                // to use the coupon.
                tvDesc.setText(getContext().getString(R.string.kg_coupon_desc, KGUtils.formatPrice(coupon.getStart_fee())));
                couponContainer.addView(couponView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        KGGetProductDetailResponse.PayloadBean.CouponBean coupon = (KGGetProductDetailResponse.PayloadBean.CouponBean) v.getTag();
        // Taps are ignored until a listener has been set.
        if (callback != null) {
            callback.onCouponClick(coupon);
        }
    }

    public void setCallback(CouponClickListener callback) {
        this.callback = callback;
    }
}
