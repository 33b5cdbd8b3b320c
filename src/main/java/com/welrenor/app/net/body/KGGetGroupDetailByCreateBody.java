/*
 * Holds the result of opening a group buy: the product, prices, people needed and joined, time
 * left and status values. Every field has a getter and a setter, so the object can be built or
 * changed in code as well as parsed.
 */
package com.welrenor.app.net.body;

/**
 * 开团成功结果实体类
 */

public class KGGetGroupDetailByCreateBody extends KGBody {

    /**
     * product_id is an int, while plan_id below is a String, though both carry the same label;
     * mind the two types when passing either on.
     */
    private int product_id;      //商品计划id

    private String  plan_img;

    public String getPlan_title() {
        return plan_title;
    }

    public void setPlan_title(String plan_title) {
        this.plan_title = plan_title;
    }

    /**
     * Declared after its accessors; Java lets methods use fields that are declared later in the
     * class.
     */
    private String  plan_title;

    private  int min_people;    //多少人参团

    /**
     * Prices are floats, so a value like 9.9 is held as the nearest float; compare with a
     * tolerance, not ==.
     */
    private float pay_price; //拼团节省钱

    private float pintuan_price;  //拼团价格


    private  int sale_num;    //拼团人数

    private  int countdown;     //拼团剩余时间 (秒)

    /**
     * is_buy and is_expire are Strings, not booleans, so checks on them must compare text.
     */
    private String  is_buy ;

    private int begin_group;  //开团标识

    private String plan_id ;  //商品计划id

    private String is_expire ; //是否已经结束或者未开始

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getPlan_img() {
        return plan_img;
    }

    public void setPlan_img(String plan_img) {
        this.plan_img = plan_img;
    }

    public int getMin_people() {
        return min_people;
    }

    public void setMin_people(int min_people) {
        this.min_people = min_people;
    }

    public float getPay_price() {
        return pay_price;
    }

    public void setPay_price(float pay_price) {
        this.pay_price = pay_price;
    }

    public float getPintuan_price() {
        return pintuan_price;
    }

    public void setPintuan_price(float pintuan_price) {
        this.pintuan_price = pintuan_price;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public int getBegin_group() {
        return begin_group;
    }

    public void setBegin_group(int begin_group) {
        this.begin_group = begin_group;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }
}
