package com.welrenor.app.net.body.bean;

import java.util.List;

/**
 * The product's picture urls.
 */
public class PicsBean {
    private List<String> string;

    public List<String> getString() {
        return string;
    }
}
