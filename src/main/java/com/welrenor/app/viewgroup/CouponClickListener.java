package com.welrenor.app.viewgroup;

import com.welrenor.app.net.body.bean.CouponBean;

public interface CouponClickListener {
    void OnClickCoupon(CouponBean coupon);
}
