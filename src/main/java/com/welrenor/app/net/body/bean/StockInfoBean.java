/*
 * Read-only holder for stock data: an item quantity kept as a string and a per-SKU quantity list.
 */
package com.welrenor.app.net.body.bean;

public class StockInfoBean {

    private String item_quantity;
    private SkuQuantityListBean sku_quantity_list;

    public String getItem_quantity() {
        return item_quantity;
    }

    public SkuQuantityListBean getSku_quantity_list() {
        return sku_quantity_list;
    }

}
