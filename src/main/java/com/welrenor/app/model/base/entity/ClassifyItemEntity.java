package com.welrenor.app.model.base.entity;

import java.io.Serializable;

/**
 * A classify grid entry: a title and its link.
 */
public class ClassifyItemEntity implements Serializable {

    private String title;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getScheme() {
        return scheme;
    }
}
