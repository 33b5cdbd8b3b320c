/*
 * Describes a right-side button by its plan word, text color and background color, all kept as
 * strings; the color values are not parsed here.
 */
package com.welrenor.app.net.body.bean;

public class RightButtonBean {

    private String plan_word;
    private String color;
    private String bg_color;

    public String getBg_color() {
        return bg_color;
    }

    public String getColor() {
        return color;
    }

    public String getPlan_word() {
        return plan_word;
    }
}
