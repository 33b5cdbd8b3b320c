package com.welrenor.app.net.body.bean;

/**
 * A product parameter: name and value.
 */
public class ItemPropertyBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
