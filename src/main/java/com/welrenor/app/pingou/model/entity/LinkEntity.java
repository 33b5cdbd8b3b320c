package com.welrenor.app.pingou.model.entity;

import java.io.Serializable;

/**
 * A link under the pin-gou status.
 */
public class LinkEntity implements Serializable {

    private String title;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getScheme() {
        return scheme;
    }
}
