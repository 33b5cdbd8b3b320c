/*
 * Pairs an int stretch_id with a name string. The id reads 0 and the name reads null until set,
 * and no uniqueness or range is enforced.
 */
package com.welrenor.app.my.model.entity;

import java.io.Serializable;

public class StretchEntity implements Serializable {

    private int stretch_id;
    private String name;

    public int getStretch_id() {
        return stretch_id;
    }

    public void setStretch_id(int stretch_id) {
        this.stretch_id = stretch_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
