package com.welrenor.app.qianggou.model.entity;

import java.io.Serializable;

/**
 * The one-second rule banner: texts, colours (#RRGGBB) and the link it opens.
 */
public class RuleEntity implements Serializable {

    private String title;
    private String sub_title;
    private String bg_color;
    private String title_color;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getScheme() {
        return scheme;
    }
}
