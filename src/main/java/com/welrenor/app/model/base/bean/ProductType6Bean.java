/*
 * Same shape as ProductType5Bean: one list of column items, kept by reference without copying and
 * null until set.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ColumnItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProductType6Bean implements Serializable {

    private List<ColumnItemEntity> items;

    public List<ColumnItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ColumnItemEntity> items) {
        this.items = items;
    }

}
