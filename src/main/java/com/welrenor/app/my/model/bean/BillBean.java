/*
 * Groups a SearchEntity of search options with a list of BillEntity rows, each held by reference
 * with getters and setters only.
 */
package com.welrenor.app.my.model.bean;

import com.welrenor.app.my.model.entity.BillEntity;
import com.welrenor.app.my.model.entity.SearchEntity;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {

    private SearchEntity search;
    /**
     * The list is stored as given and returned as is, so an absent list stays null rather than
     * empty.
     */
    private List<BillEntity> data;

    public SearchEntity getSearch() {
        return search;
    }

    public void setSearch(SearchEntity search) {
        this.search = search;
    }

    public List<BillEntity> getData() {
        return data;
    }

    public void setData(List<BillEntity> data) {
        this.data = data;
    }

}
