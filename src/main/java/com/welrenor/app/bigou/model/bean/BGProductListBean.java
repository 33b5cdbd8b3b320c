/*
 * Serializable holder for a product list payload, pairing the category list used to build top tabs
 * with a list of index data entries. Both fields are filled only through setters and stay null
 * until then.
 */
package com.welrenor.app.bigou.model.bean;

import com.welrenor.app.bigou.model.entity.BGTopTabEntity;
import com.welrenor.app.model.base.entity.IndexDataEntity;

import java.io.Serializable;
import java.util.List;

public class BGProductListBean implements Serializable {

    private List<BGTopTabEntity> category;
    private List<IndexDataEntity> index_data;

    public List<BGTopTabEntity> getCategory() {
        return category;
    }

    public void setCategory(List<BGTopTabEntity> category) {
        this.category = category;
    }

    public List<IndexDataEntity> getIndex_data() {
        return index_data;
    }

    public void setIndex_data(List<IndexDataEntity> index_data) {
        this.index_data = index_data;
    }
}
