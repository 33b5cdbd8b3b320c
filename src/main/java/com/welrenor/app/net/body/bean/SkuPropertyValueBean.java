/*
 * One property value: name and value_id plus two image urls, img_url and img_url_big. Either url
 * may be null, so code that prefers the big image should fall back to the other one.
 */
package com.welrenor.app.net.body.bean;

public class SkuPropertyValueBean {

    private String img_url;
    private String name;
    private String value_id;
    private String img_url_big;

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public String getValue_id() {
        return value_id;
    }

    public String getImg_url_big() {
        return img_url_big;
    }
}
