package com.welrenor.app.net.body.bean;

/**
 * A product tag: its word and its background colour as hex ("ff4400").
 */
public class TagsBean {
    private String word;
    private String color;

    public String getWord() {
        return word;
    }

    public String getColor() {
        return color;
    }
}
