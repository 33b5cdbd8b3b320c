/*
 * Holds one string, cart_support, kept as text rather than a boolean and returned unchanged.
 */
package com.welrenor.app.net.body.bean;

public class ItemBuyInfoBean {

    private String cart_support;

    public String getCart_support() {
        return cart_support;
    }
}
