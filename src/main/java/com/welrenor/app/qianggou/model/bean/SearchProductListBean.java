/*
 * Serializable payload pairing a category list of SearchTopTabEntity tabs with an index_data list
 * of IndexDataEntity items. It has the same item type as QGProductListBean, with category in place
 * of times; both lists default to null.
 */
package com.welrenor.app.qianggou.model.bean;

import com.welrenor.app.model.base.entity.IndexDataEntity;
import com.welrenor.app.qianggou.model.entity.SearchTopTabEntity;

import java.io.Serializable;
import java.util.List;

public class SearchProductListBean implements Serializable {

    private List<SearchTopTabEntity> category;
    private List<IndexDataEntity> index_data;

    public List<SearchTopTabEntity> getCategory() {
        return category;
    }

    public void setCategory(List<SearchTopTabEntity> category) {
        this.category = category;
    }

    public List<IndexDataEntity> getIndex_data() {
        return index_data;
    }

    public void setIndex_data(List<IndexDataEntity> index_data) {
        this.index_data = index_data;
    }


}
