/*
 * Holds the list of SkuPropertyBean entries, returned as stored, or null.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class SkuPropsBean {

    private List<SkuPropertyBean> sku_property;

    public List<SkuPropertyBean> getSku_property() {
        return sku_property;
    }
}
