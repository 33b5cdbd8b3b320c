package com.welrenor.app.model.base.bean;

import java.io.Serializable;

/**
 * 品牌推荐: a brand card.
 */
public class ProductType12Bean implements Serializable {

    private String image;
    private String logo;
    private String title;
    private int sale;
    private String scheme;

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public int getSale() {
        return sale;
    }

    public String getScheme() {
        return scheme;
    }
}
