/*
 * Read-only holder for one coupon record: two float amounts, two string ids, an int type and a
 * url. Each getter returns its field as stored, and unfilled fields stay at their Java defaults
 * (0, 0.0f or null).
 */
package com.welrenor.app.net.body.bean;

public class CouponBean {

    private float amount;
    private String seller_id;
    private String spread_id;
    private float start_fee;
    private int type;
    private String url;

    public float getAmount() {
        return amount;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSpread_id() {
        return spread_id;
    }

    public float getStart_fee() {
        return start_fee;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
