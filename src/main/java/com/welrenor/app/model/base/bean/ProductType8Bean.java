/*
 * Wraps one column item list with no copying or defaulting, so edits to the returned list show up
 * here.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ColumnItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProductType8Bean implements Serializable {

    private List<ColumnItemEntity> items;

    public List<ColumnItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ColumnItemEntity> items) {
        this.items = items;
    }

}
