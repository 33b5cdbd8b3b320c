package com.welrenor.app.net.body.bean;

/**
 * An image under the home's flow inlets, and the link it opens.
 */
public class FlowInletImgBean {

    private String img;
    private String schemeurl;

    public String getImg() {
        return img;
    }

    public String getSchemeurl() {
        return schemeurl;
    }
}
