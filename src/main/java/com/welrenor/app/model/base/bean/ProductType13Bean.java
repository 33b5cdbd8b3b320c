package com.welrenor.app.model.base.bean;

import java.io.Serializable;

/**
 * 分隔tab: a section title with an optional tip and link.
 */
public class ProductType13Bean implements Serializable {

    private String title;
    private String tip;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getScheme() {
        return scheme;
    }
}
