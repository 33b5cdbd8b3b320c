/*
 * Read-only shop summary: name, image and background strings, a seller id, an int flag and four
 * float scores. average_score is stored as given and is not computed from the other three scores,
 * so it can differ from their mean.
 */
package com.welrenor.app.net.body.bean;

public class ShopInfoBean {

    private float average_score;
    private float delivery_score;
    /**
     * An int flag returned raw, whereas WelrenorBean turns some of its int flags into booleans.
     */
    private int is_tianmao;
    private float item_score;
    private String seller_id;
    private float service_score;
    private String shop_bg;
    private String shop_img;
    private String shop_name;

    public float getAverage_score() {
        return average_score;
    }

    public float getDelivery_score() {
        return delivery_score;
    }

    public int getIs_tianmao() {
        return is_tianmao;
    }

    public float getItem_score() {
        return item_score;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public float getService_score() {
        return service_score;
    }

    public String getShop_bg() {
        return shop_bg;
    }

    public String getShop_img() {
        return shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }
}
