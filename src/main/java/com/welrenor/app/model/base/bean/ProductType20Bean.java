/*
 * Wraps a ColumnItemEntity list that is null until set; serializing it needs a serializable list
 * and serializable elements.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ColumnItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProductType20Bean implements Serializable {

    private List<ColumnItemEntity> items;

    public List<ColumnItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ColumnItemEntity> items) {
        this.items = items;
    }

}
