/*
 * Read-only record of one group entry: order number, several ids, image and title strings, prices,
 * counts and status values, all returned as stored with no setters. Some values come in two forms:
 * group_price is a String while pintuan_price is a double, and image and img are separate strings,
 * so callers must read whichever field the source actually fills.
 */
package com.welrenor.app.net.body.bean;

public class GroupItemMyBean {

    private String group_relation_id;
    private String group_id;
    private String group_product_id;
    private int product_id;
    private String order_sn;
    private String image;
    private String title;
    private String group_price;
    private int surplus_num;
    /**
     * pintuan_status is a String while status is an int; the class does not relate the two.
     */
    private String pintuan_status;
    /**
     * An int rather than a boolean; the class does not define which values count as true.
     */
    private int is_master;
    private String img;
    private int min_people;
    private int plan_id;
    private int pintuan_id;
    private String plan_title;
    private int status;
    private double pintuan_price;

    public String getGroup_relation_id() {
        return group_relation_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_product_id() {
        return group_product_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getGroup_price() {
        return group_price;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_master() {
        return is_master;
    }

    public String getImg() {
        return img;
    }

    public int getMin_people() {
        return min_people;
    }

    public int getPintuan_id() {
        return pintuan_id;
    }

    public double getPintuan_price() {
        return pintuan_price;
    }

    public String getPintuan_status() {
        return pintuan_status;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public String getPlan_title() {
        return plan_title;
    }
}
