package com.welrenor.app.pingou.model.bean;

import com.welrenor.app.pingou.model.entity.PGTopTabEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The pin-gou tabs: the home's categories, a category's items.
 */
public class PGProductListBean implements Serializable {

    private List<PGTopTabEntity> category;
    private List<PGTopTabEntity> items;

    public List<PGTopTabEntity> getCategory() {
        return category;
    }

    public List<PGTopTabEntity> getItems() {
        return items;
    }
}
