/*
 * Mutable holder for one item with ids, prices, a countdown, an expiry string and a list of icon
 * descriptions. Each field has a plain getter and setter that neither validate nor copy, so code
 * can patch an item after it is built. A null list or a negative count is stored exactly as given.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

/**
 * 拼团商品信息
 */
public class GroupItemBean {

    private String img;
    /**
     * An int with no unit defined in this class; setCountdown accepts any int, including
     * negatives.
     */
    private int countdown;
    private int consume;
    private int min_people;
    private int pintuan_id;
    /**
     * pintuan_price and price are floats, so an amount such as 0.1 is stored only approximately;
     * round before comparing or summing them.
     */
    private float pintuan_price;
    private int plan_id;
    private String plan_title;
    private float price;
    private int product_id;
    /**
     * Both accessors store and return this list reference as is, so changes made through the
     * returned list show up in this bean.
     */
    private List<RightIconDescDescBean> right_icon_desc;
    /**
     * The expiry is a raw string; the class does not parse or check it.
     */
    private String expire_at;


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public int getMin_people() {
        return min_people;
    }

    public void setMin_people(int min_people) {
        this.min_people = min_people;
    }

    public int getPintuan_id() {
        return pintuan_id;
    }

    public float getPintuan_price() {
        return pintuan_price;
    }

    public void setPintuan_price(float pintuan_price) {
        this.pintuan_price = pintuan_price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getPlan_title() {
        return plan_title;
    }

    public void setPlan_title(String plan_title) {
        this.plan_title = plan_title;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    /**
     * Like the other setters, this overwrites the id with no check.
     */
    public void setPintuan_id(int pintuan_id) {
        this.pintuan_id = pintuan_id;
    }

    public List<RightIconDescDescBean> getRight_icon_desc() {
        return right_icon_desc;
    }

    public void setRight_icon_desc(List<RightIconDescDescBean> right_icon_desc) {
        this.right_icon_desc = right_icon_desc;
    }
}
