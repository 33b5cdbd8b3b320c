/*
 * Groups an item's basic details: text fields for title, subtitle, in_sale, sku and start, plus
 * nested ItemPropsBean and PicsBean objects. The nested getters return null when a part was never
 * filled, so check them before reading further in.
 */
package com.welrenor.app.net.body.bean;

public class ItemInfoBean {

    private String in_sale;
    private ItemPropsBean item_props;
    private PicsBean pics;
    private String sku_item;
    private String start;
    private String sub_title;
    private String title;

    public String getIn_sale() {
        return in_sale;
    }

    public ItemPropsBean getItem_props() {
        return item_props;
    }

    public PicsBean getPics() {
        return pics;
    }

    public String getSku_item() {
        return sku_item;
    }

    public String getStart() {
        return start;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }
}
