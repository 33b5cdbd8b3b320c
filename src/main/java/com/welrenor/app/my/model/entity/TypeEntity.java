package com.welrenor.app.my.model.entity;

import java.io.Serializable;

/**
 * 账单类型: a bill type the list can be filtered by.
 */
public class TypeEntity implements Serializable {
    private String name;
    private int type_id;

    public String getName() {
        return name;
    }

    public int getType_id() {
        return type_id;
    }
}
