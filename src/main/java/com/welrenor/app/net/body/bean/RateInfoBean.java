/*
 * Outer wrapper holding one RateListBean, which in turn holds the individual RateItemBean entries.
 */
package com.welrenor.app.net.body.bean;

public class RateInfoBean {

    private RateListBean rate_list;

    public RateListBean getRate_list() {
        return rate_list;
    }
}
