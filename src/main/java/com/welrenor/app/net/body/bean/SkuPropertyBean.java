/*
 * One sku property: its prop_id, its prop_name and a ValuesBean holding its values, all returned
 * unchanged.
 */
package com.welrenor.app.net.body.bean;

public class SkuPropertyBean {

    private String prop_id;
    private String prop_name;
    private ValuesBean values;

    public String getProp_id() {
        return prop_id;
    }

    public String getProp_name() {
        return prop_name;
    }

    public ValuesBean getValues() {
        return values;
    }
}
