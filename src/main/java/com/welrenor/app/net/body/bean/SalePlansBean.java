package com.welrenor.app.net.body.bean;

/**
 * 特卖活动: a sale plan of the classify menu.
 */
public class SalePlansBean {
    private String sale_id;
    private String title;

    public String getSale_id() {
        return sale_id;
    }

    public String getTitle() {
        return title;
    }
}
