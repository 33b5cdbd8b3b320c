package com.welrenor.app.qianggou.model.entity;

import java.io.Serializable;

/**
 * A search result tab: its title, the link of its list and whether it starts selected (1).
 */
public class SearchTopTabEntity implements Serializable {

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
