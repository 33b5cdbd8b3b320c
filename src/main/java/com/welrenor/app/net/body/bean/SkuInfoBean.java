/*
 * Pairs the pv-to-sku mapping list with the sku property definitions; either nested bean may be
 * null.
 */
package com.welrenor.app.net.body.bean;

public class SkuInfoBean {
    private PvMapSkuListBean pv_map_sku_list;
    private SkuPropsBean sku_props;

    public PvMapSkuListBean getPv_map_sku_list() {
        return pv_map_sku_list;
    }

    public SkuPropsBean getSku_props() {
        return sku_props;
    }
}
