package com.welrenor.app.popup;

/**
 * Hears that the coupon of a coupon popup has been taken.
 */
public interface CouponPopupListener {
    void onCouponReceived();
}
