/*
 * Holds one list of SKU property values. The setter replaces the whole list reference rather than
 * adding to it.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class ValuesBean {
    private List<SkuPropertyValueBean> sku_property_value;

    public List<SkuPropertyValueBean> getSku_property_value() {
        return sku_property_value;
    }

    public void setSku_property_value(List<SkuPropertyValueBean> sku_property_value) {
        this.sku_property_value = sku_property_value;
    }
}
