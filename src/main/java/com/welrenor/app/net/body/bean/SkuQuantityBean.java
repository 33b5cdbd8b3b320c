/*
 * Pairs one sku_id with an int quantity, which stays 0 when never filled.
 */
package com.welrenor.app.net.body.bean;

public class SkuQuantityBean {

    private int quantity;
    private String sku_id;

    public int getQuantity() {
        return quantity;
    }

    public String getSku_id() {
        return sku_id;
    }
}
