package com.welrenor.app.model.base.bean;

import java.io.Serializable;

/**
 * 空白组件: a grid cell with a title and a link.
 */
public class ProductType14Bean implements Serializable {

    private String title;
    private String sub_title;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getScheme() {
        return scheme;
    }
}
