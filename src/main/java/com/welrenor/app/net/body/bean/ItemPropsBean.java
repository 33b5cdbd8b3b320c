/*
 * Wraps the item's ItemPropertyBean list; the getter returns the stored list, or null if never
 * set.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class ItemPropsBean {
    private List<ItemPropertyBean> item_property;

    public List<ItemPropertyBean> getItem_property() {
        return item_property;
    }
}
