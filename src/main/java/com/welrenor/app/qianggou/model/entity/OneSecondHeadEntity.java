package com.welrenor.app.qianggou.model.entity;

import java.io.Serializable;

/**
 * A one-second session's header.
 */
public class OneSecondHeadEntity implements Serializable {

    private String title;
    private String icon;
    private String title_color;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle_color() {
        return title_color;
    }
}
