package com.welrenor.app.qianggou.model.bean;

import com.welrenor.app.model.base.entity.IndexDataEntity;
import com.welrenor.app.qianggou.model.entity.ShopEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A shop page: the shop (first page only) and its products.
 */
public class ShopBean implements Serializable {

    private ShopEntity shop;
    private List<IndexDataEntity> index_data;

    public ShopEntity getShop() {
        return shop;
    }

    public List<IndexDataEntity> getIndex_data() {
        return index_data;
    }
}
