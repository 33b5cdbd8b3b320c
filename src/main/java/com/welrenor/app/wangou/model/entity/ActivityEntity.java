package com.welrenor.app.wangou.model.entity;

import java.io.Serializable;

/**
 * A wan-gou activity row: image, texts and the link it opens.
 */
public class ActivityEntity implements Serializable {

    private String img;
    private String title;
    private String sub_title;
    private String scheme;

    public String getImg() {
        return img;
    }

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
