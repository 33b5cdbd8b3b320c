package com.welrenor.app.qianggou.model.bean;

import java.io.Serializable;

/**
 * The cart the server names: the link to open.
 */
public class QGOpenCartBean implements Serializable {

    private String scheme;

    public String getScheme() {
        return scheme;
    }
}
