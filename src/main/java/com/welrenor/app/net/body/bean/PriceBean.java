package com.welrenor.app.net.body.bean;

/**
 * A SKU price as the server writes it.
 */
public class PriceBean {
    private String price;

    public String getPrice() {
        return price;
    }
}
