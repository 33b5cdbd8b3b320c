/*
 * Holds one list of column items; the setter keeps the caller's reference and the getter hands
 * back that same list, or null.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ColumnItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProductType7Bean implements Serializable {

    private List<ColumnItemEntity> items;

    public List<ColumnItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ColumnItemEntity> items) {
        this.items = items;
    }

}
