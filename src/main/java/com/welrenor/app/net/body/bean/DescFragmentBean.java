package com.welrenor.app.net.body.bean;

/**
 * A piece of the product description: label "text" or "img", content the text or the image url.
 */
public class DescFragmentBean {
    private String label;
    private String content;

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
