/*
 * Holds one sku's prices: a regular PriceBean, a PromotionPriceBean and the sku_id string. Only
 * price has a setter, so it is the only part that can be replaced after the object exists.
 */
package com.welrenor.app.net.body.bean;

public class SkuPriceItemBean {

    private PriceBean price;
    private PromotionPriceBean promotion_price;
    private String sku_id;

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public PromotionPriceBean getPromotion_price() {
        return promotion_price;
    }

    public String getSku_id() {
        return sku_id;
    }
}
