package com.welrenor.app.wangou.model.entity;

import java.io.Serializable;

/**
 * A wan-gou banner: its image and the link it opens.
 */
public class BannerEntity implements Serializable {

    private String img;
    private String scheme;

    public String getImg() {
        return img;
    }

    public String getScheme() {
        return scheme;
    }
}
