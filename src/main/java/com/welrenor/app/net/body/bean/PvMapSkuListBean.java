/*
 * Holds the list of PvMapSkuBean pairs, returned as stored, or null.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class PvMapSkuListBean {

    private List<PvMapSkuBean> pv_map_sku;

    public List<PvMapSkuBean> getPv_map_sku() {
        return pv_map_sku;
    }
}
