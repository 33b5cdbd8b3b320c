/*
 * Pairs an image string with a scheme string. Both are plain fields with accessors, default to
 * null and are not validated.
 */
package com.welrenor.app.model.base.entity;

import java.io.Serializable;

public class ImageEntity implements Serializable {

    private String img;
    private String scheme;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
