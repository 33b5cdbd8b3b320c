/*
 * Holds the list of RateItemBean entries; the getter returns null if it was never filled.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class RateListBean {

    private List<RateItemBean> rate_item;

    public List<RateItemBean> getRate_item() {
        return rate_item;
    }
}
