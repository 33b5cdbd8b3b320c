package com.welrenor.app.model.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The product of a product notice.
 */
public class NoticeEntity implements Serializable {

    private String image;
    private List<TagEntity> tag;
    private String title;
    private String price;
    private String market_price;
    private String discount_title;
    private String discount_value;
    private String stock_residue;

    public String getImage() {
        return image;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public String getStock_residue() {
        return stock_residue;
    }
}
