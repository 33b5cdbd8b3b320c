/*
 * Wraps one boolean flag, false by default, returned by getShop_coupon.
 */
package com.welrenor.app.net.body.bean;

public class CouponInfoBean {

    private boolean shop_coupon;

    public boolean getShop_coupon() {
        return shop_coupon;
    }
}
