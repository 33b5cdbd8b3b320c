package com.welrenor.app.model.base.entity;

import java.io.Serializable;

/**
 * One card of a product feed: its type picks the card, data holds the card's fields.
 */
public class IndexDataEntity implements Serializable {

    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
