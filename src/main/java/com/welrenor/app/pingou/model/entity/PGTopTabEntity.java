package com.welrenor.app.pingou.model.entity;

import java.io.Serializable;

/**
 * A pin-gou tab: its title, the link of its page and whether it starts selected (1).
 */
public class PGTopTabEntity implements Serializable {

    private String title;
    private String scheme;
    private int select;

    public String getTitle() {
        return title;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSelect() {
        return select;
    }
}
