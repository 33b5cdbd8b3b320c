package com.welrenor.app.model.base.bean;

import java.io.Serializable;

/**
 * A push looked up by its push_key: params is the link it opens.
 */
public class PushBean implements Serializable {

    private String params;

    public String getParams() {
        return params;
    }
}
