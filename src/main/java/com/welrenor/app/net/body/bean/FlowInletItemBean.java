/*
 * One entry item: image, title, subtitle and scheme url strings plus a double price, each returned
 * as stored; price stays 0.0 when never filled.
 */
package com.welrenor.app.net.body.bean;

public class FlowInletItemBean {

    private String img;
    private double price;
    private String schemeurl;
    private String subtitle;
    private String title;

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public String getSchemeurl() {
        return schemeurl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
