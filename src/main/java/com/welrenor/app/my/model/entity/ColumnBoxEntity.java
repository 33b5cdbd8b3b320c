package com.welrenor.app.my.model.entity;

import java.io.Serializable;

/**
 * 我的: one box of the order or tools grid and the link it opens.
 */
public class ColumnBoxEntity implements Serializable {
    private String title;
    private String img;
    private String bg_color;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getScheme() {
        return scheme;
    }
}
