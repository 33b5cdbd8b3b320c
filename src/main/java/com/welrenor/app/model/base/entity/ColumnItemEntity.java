package com.welrenor.app.model.base.entity;

import java.io.Serializable;

/**
 * A column entry: title, subtitle, image, link, title colour (no '#') and tip.
 */
public class ColumnItemEntity implements Serializable {

    private String title;
    private String subtitle;
    private String img;
    private String scheme;
    private String title_color;
    private String tip;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }

    public String getScheme() {
        return scheme;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getTip() {
        return tip;
    }
}
