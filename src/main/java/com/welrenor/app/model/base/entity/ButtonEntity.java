package com.welrenor.app.model.base.entity;

import java.io.Serializable;

/**
 * A button as the server styles it: colours are #RRGGBB texts, scheme is the link it opens.
 */
public class ButtonEntity implements Serializable {

    private String title;
    private String title_color;
    private String bg_color;
    private String border_color;
    private String scheme;

    public String getTitle() {
        return title;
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

    public String getScheme() {
        return scheme;
    }
}
