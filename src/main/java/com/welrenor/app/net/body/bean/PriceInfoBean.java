/*
 * Pairs the item-level ItemPriceBean with the per-sku price list; either part is null when never
 * filled, so check both getters.
 */
package com.welrenor.app.net.body.bean;

public class PriceInfoBean {

    private ItemPriceBean item_price;
    private SkuPriceListBean sku_price_list;

    public ItemPriceBean getItem_price() {
        return item_price;
    }

    public SkuPriceListBean getSku_price_list() {
        return sku_price_list;
    }
}
