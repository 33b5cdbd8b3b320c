package com.welrenor.app.bigou.model.entity;

import java.io.Serializable;

/**
 * A bi-gou category tab: its title and the link of its page.
 */
public class BGTopTabEntity implements Serializable {

    private String title;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getScheme() {
        return scheme;
    }
}
