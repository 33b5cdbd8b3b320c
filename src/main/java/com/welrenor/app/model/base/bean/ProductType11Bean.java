package com.welrenor.app.model.base.bean;

import java.io.Serializable;

/**
 * 前N后M推荐: a title and the countdown from systime to endtime (yyyy-MM-dd HH:mm:ss).
 */
public class ProductType11Bean implements Serializable {

    private String title;
    private String subtitle;
    private String systime;
    private String endtime;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSystime() {
        return systime;
    }

    public String getEndtime() {
        return endtime;
    }
}
