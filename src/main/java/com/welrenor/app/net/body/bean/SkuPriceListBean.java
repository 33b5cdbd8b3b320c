/*
 * Holds the SkuPriceItemBean list; an entry is matched to a sku through its sku_id.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class SkuPriceListBean {

    private List<SkuPriceItemBean> sku_price_item;

    public List<SkuPriceItemBean> getSku_price_item() {
        return sku_price_item;
    }
}
