/*
 * Holds two independent lists, stretch of StretchEntity and type of TypeEntity, through plain
 * accessors. Neither list is copied, defaulted to empty or checked.
 */
package com.welrenor.app.my.model.entity;

import java.io.Serializable;
import java.util.List;

public class SearchEntity implements Serializable {

    private List<StretchEntity> stretch;
    private List<TypeEntity> type;

    public List<StretchEntity> getStretch() {
        return stretch;
    }

    public void setStretch(List<StretchEntity> stretch) {
        this.stretch = stretch;
    }

    public List<TypeEntity> getType() {
        return type;
    }

    public void setType(List<TypeEntity> type) {
        this.type = type;
    }

}
