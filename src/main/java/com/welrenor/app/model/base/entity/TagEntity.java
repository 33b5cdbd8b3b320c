package com.welrenor.app.model.base.entity;

import java.io.Serializable;

/**
 * A product tag as the server styles it.
 */
public class TagEntity implements Serializable {

    private String name;
    private String title_color;
    private String bg_color;
    private String border_color;

    public String getName() {
        return name;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBorder_color() {
        return border_color;
    }
}
