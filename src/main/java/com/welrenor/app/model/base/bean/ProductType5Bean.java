/*
 * Wraps a single list of column items, stored and returned by reference with no copy. It stays
 * null until setItems is called.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ColumnItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProductType5Bean implements Serializable {

    private List<ColumnItemEntity> items;

    public List<ColumnItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ColumnItemEntity> items) {
        this.items = items;
    }

}
