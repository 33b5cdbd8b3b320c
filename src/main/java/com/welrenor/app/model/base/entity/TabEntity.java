package com.welrenor.app.model.base.entity;

import java.io.Serializable;

/**
 * A top tab from the config: its title and the link of its page.
 */
public class TabEntity implements Serializable {

    private String title;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getScheme() {
        return scheme;
    }
}
