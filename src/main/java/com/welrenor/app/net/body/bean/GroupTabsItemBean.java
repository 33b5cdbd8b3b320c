package com.welrenor.app.net.body.bean;

/**
 * A tab of the group-buy home: its title, its icon (a URL or a mipmap's name) and the link of
 * the list it shows.
 */
public class GroupTabsItemBean {
    private String title;
    private String img;
    private String scheme;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getScheme() {
        return scheme;
    }
}
