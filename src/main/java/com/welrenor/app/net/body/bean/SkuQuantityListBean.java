/*
 * Holds the SkuQuantityBean list; a quantity is found by matching its sku_id.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class SkuQuantityListBean {

     private List<SkuQuantityBean> sku_quantity;

    public List<SkuQuantityBean> getSku_quantity() {
        return sku_quantity;
    }
}
