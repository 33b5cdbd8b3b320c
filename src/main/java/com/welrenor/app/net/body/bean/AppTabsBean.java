/*
 * Holds one tab entry as eight string fields with read-only getters. The class never assigns these
 * fields, so each getter returns null unless something outside the class fills the field.
 */
package com.welrenor.app.net.body.bean;

public class AppTabsBean {
    private String image_name;
    private String schemeurl;
    private String selected_image_name;
    private String title;
    private String badgeValue;
    /**
     * Sizes and the top offset are kept as text, so they must be parsed before any arithmetic; a
     * null or non-numeric value fails at that parse.
     */
    private String height;
    private String top;
    private String width;

    public String getImage_name() {
        return image_name;
    }

    public String getSchemeurl() {
        return schemeurl;
    }

    public String getSelected_image_name() {
        return selected_image_name;
    }

    public String getTitle() {
        return title;
    }

    public String getBadgeValue() {
        return badgeValue;
    }

    public String getHeight() {
        return height;
    }

    public String getTop() {
        return top;
    }

    public String getWidth() {
        return width;
    }
}
