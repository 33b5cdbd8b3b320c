/*
 * Read-only record of one shop: two ids, name, image, seller nick, created and updated strings,
 * three float scores and two int flags. Without setters, values stay at Java defaults unless set
 * from outside, and the two timestamps stay unparsed strings.
 */
package com.welrenor.app.net.body.bean;

public class ShopBean {

    /**
     * coupon_exist and is_promoted are ints rather than booleans and are returned as stored.
     */
    private int coupon_exist;
    private String created_at;
    private float delivery_score;
    /**
     * id and shop_id are separate ints, and nothing here links them, so do not use one in place of
     * the other.
     */
    private int id;
    private int is_promoted;
    private float item_score;
    private String seller_nick;
    private float service_score;
    private int shop_id;
    private String shop_img;
    private String shop_name;
    private String updated_at;

    public int getCoupon_exist() {
        return coupon_exist;
    }

    public String getCreated_at() {
        return created_at;
    }

    public float getDelivery_score() {
        return delivery_score;
    }

    public int getId() {
        return id;
    }

    public int getIs_promoted() {
        return is_promoted;
    }

    public float getItem_score() {
        return item_score;
    }

    public String getSeller_nick() {
        return seller_nick;
    }

    public float getService_score() {
        return service_score;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_img() {
        return shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
