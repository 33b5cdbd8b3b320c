/*
 * Wraps a list of ClassifyItemEntity that is null until setItems runs, and the getter hands back
 * that same list.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ClassifyItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProductType16Bean implements Serializable {

    private List<ClassifyItemEntity> items;

    public List<ClassifyItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ClassifyItemEntity> items) {
        this.items = items;
    }
}
