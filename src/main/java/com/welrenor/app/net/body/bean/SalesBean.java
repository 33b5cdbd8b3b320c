/*
 * Read-only holder for one product listing: ids, plan fields, title and image, several prices,
 * stock counts, a scheme URL, lists of icon descriptions, plan-type descriptions and shop goods,
 * and a RightButtonBean. Every getter returns its field directly, with no setters and no derived
 * values, so anything computed from stock or prices is left to callers.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

/**
 * 商品对象
 */
public class SalesBean {
    /**
     * Prices use mixed types: hand_price and market_price are strings, while sub_price and price
     * are floats. Parse the strings before comparing them with the floats, since text does not
     * compare numerically.
     */
    private String hand_price;
    private float sub_price;
    private int id;
    private int plan_id;
    private String plan_type;
    private String show_plan_type;
    private String img;
    private String title;
    private float price;
    private String next_time_desc;
    private String type;
    /**
     * stock, stock_residue and right_stock are independent ints. Unlike WelrenorBean, this class
     * has no sold-count helper, so sold units come from stock - stock_residue; for example, 100 -
     * 35 = 65.
     */
    private int stock;
    private int stock_residue;
    private String market_price;
    private String open_iid;
    private String schemeURL;
    private int shop_id;
    /**
     * go_shop and recommend_shop_pro are ints, not booleans; the class gives no meaning to their
     * values.
     */
    private int go_shop;
    private int recommend_shop_pro;
    /**
     * The three lists are returned as the stored references and stay null when never filled, so
     * null-check them before iterating.
     */
    private List<RightIconDescDescBean> right_icon_desc;
    private List<PlanTypeDescBean> plan_type_desc;
    private List<ShopGoodsBean> shop_goods;
    private int right_stock;
    private RightButtonBean right_button;

    public int getRight_stock() {
        return right_stock;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public String getImg() {
        return img;
    }

    public int getStock() {
        return stock;
    }

    public int getStock_residue() {
        return stock_residue;
    }

    public String getTitle() {
        return title;
    }

    public String getHand_price() {
        return hand_price;
    }

    public float getSub_price() {
        return sub_price;
    }

    public float getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getNext_time_desc() {
        return next_time_desc;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getShow_plan_type() {
        return show_plan_type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getGo_shop() {
        return go_shop;
    }

    public int getRecommend_shop_pro() {
        return recommend_shop_pro;
    }

    public RightButtonBean getRight_button() {
        return right_button;
    }

    public String getOpen_iid() {
        return open_iid;
    }

    public List<PlanTypeDescBean> getPlan_type_desc() {
        return plan_type_desc;
    }

    public List<RightIconDescDescBean> getRight_icon_desc() {
        return right_icon_desc;
    }

    public List<ShopGoodsBean> getShop_goods() {
        return shop_goods;
    }

    public String getSchemeURL() {
        return schemeURL;
    }
}
