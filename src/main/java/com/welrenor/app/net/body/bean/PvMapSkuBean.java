/*
 * Pairs one pv string with one sku_id string; both are plain text and are not parsed.
 */
package com.welrenor.app.net.body.bean;

public class PvMapSkuBean {

    private String pv;
    private String sku_id;

    public String getPv() {
        return pv;
    }

    public String getSku_id() {
        return sku_id;
    }
}
