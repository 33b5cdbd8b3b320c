/*
 * Carries a list of IndexDataEntity items, and the getter returns the stored list itself, so edits
 * made by a caller change this bean.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.IndexDataEntity;

import java.io.Serializable;
import java.util.List;

public class CommonProductBean implements Serializable {
    private List<IndexDataEntity> index_data;

    public List<IndexDataEntity> getIndex_data() {
        return index_data;
    }

    public void setIndex_data(List<IndexDataEntity> index_data) {
        this.index_data = index_data;
    }
}
