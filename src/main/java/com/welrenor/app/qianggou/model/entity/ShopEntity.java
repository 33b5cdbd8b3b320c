package com.welrenor.app.qianggou.model.entity;

import com.welrenor.app.model.base.entity.TagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's header: images, name, tags and its three scores.
 */
public class ShopEntity implements Serializable {

    private String shop_img;
    private String icon;
    private String shop_name;
    private List<TagEntity> tag;
    private String item_score;
    private String service_score;
    private String delivery_score;

    public String getShop_img() {
        return shop_img;
    }

    public String getIcon() {
        return icon;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public String getItem_score() {
        return item_score;
    }

    public String getService_score() {
        return service_score;
    }

    public String getDelivery_score() {
        return delivery_score;
    }
}
