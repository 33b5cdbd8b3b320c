/*
 * Holds one product's full detail: ids, times, prices, stock, buy and rebate values, favorite and
 * coupon state, group-rule fields, and the tags and assist lists. Most getters return fields
 * unchanged, but three derive values: getIs_outside and getPintuan_new_rule turn int flags into
 * booleans, and getStockSold subtracts remaining stock from the total. Only end_time_desc,
 * coupons_get, favorite and favorite_id have setters, so they are the only fields that code can
 * update in place.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

/**
 * 卡狗商品信息
 */
public class WelrenorBean {

    private String plan_type;
    private int product_id;
    private String num_iid;
    private String open_iid;
    private String plan_img;
    private String plan_img_big;
    private String title;
    /**
     * start_time, end_time and sys_time are unparsed strings while sys_timestamp is a long, and
     * the class does not check that they agree.
     */
    private String start_time;
    private String end_time;
    private String sys_time;
    private long sys_timestamp;
    /**
     * Prices, rates and amounts are doubles, so a value such as 0.1 is inexact; round before
     * display or equality checks.
     */
    private double price;
    private int min_people;
    private int surplus_num;
    private int status;
    private int stock;
    private int stock_residue;
    private double hand_price;
    private int is_outside;
    private double max_hand_price;
    private double sub_price;
    private int can_buy;
    private int can_buy_single;
    private int is_tbk;
    private double rebate_amount;
    private double commission_rate;
    private double rebate_rate;
    private double pintuan_award;
    private String tb_title;
    private double market_price;
    private double taobao_price;
    private String start_time_desc;
    private String sold_out_time;       // 售罄时间
    private String middle_bg_pic;
    private int cart;
    private int favorite;               // 是否收藏
    private int favorite_id;
    private int activity_type;
    private int plan_id;
    private List<TagsBean> tags;
    private int countdown;
    private int coupons_get;
    private String back_url;
    private String mall_code;
    private String taobao_h5;
    private int pintuan_new_rule;               // 判断新的拼团规则, 1: 新规则
    private String pintuan_rule_text;           // 拼团规则文案
    private int pintuan_status;                 // 拼团状态
    private String pintuan_type;                // 拼团类型
    private List<GroupAssistBean> pintuan_assist;
    private String end_time_desc;

    public String getEnd_time_desc() {
        return end_time_desc;
    }

    public void setEnd_time_desc(String end_time_desc) {
        this.end_time_desc = end_time_desc;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public int getCan_buy_single() {
        return can_buy_single;
    }

    public int getMin_people() {
        return min_people;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getOpen_iid() {
        return open_iid;
    }

    public String getPlan_img() {
        return plan_img;
    }

    public String getPlan_img_big() {
        return plan_img_big;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSys_time() {
        return sys_time;
    }

    /**
     * This long is stored separately from sys_time and is not derived from it; the class states no
     * unit for it.
     */
    public long getSys_timestamp() {
        return sys_timestamp;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getCoupons_get() {
        return coupons_get;
    }

    /**
     * Overwrites the coupon state with any int, with no range check.
     */
    public void setCoupons_get(int coupons_get) {
        this.coupons_get = coupons_get;
    }

    public String getSold_out_time() {
        return sold_out_time;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public String getMall_code() {
        return mall_code;
    }

    public int getStock_residue() {
        return stock_residue;
    }

    public double getPrice() {
        return price;
    }

    public double getHand_price() {
        return hand_price;
    }

    /**
     * The getter spells it Max_Hand_price, unlike the field max_hand_price, so callers must use
     * this exact name.
     */
    public double getMax_Hand_price() {
        return max_hand_price;
    }

    /**
     * Turns the int into a boolean: only exactly 1 gives true, and 0, 2, -1 or an unfilled field
     * all give false.
     */
    public boolean getIs_outside() {
        return is_outside == 1;
    }

    public double getSub_price() {
        return sub_price;
    }

    public int getCan_buy() {
        return can_buy;
    }

    public int getIs_tbk() {
        return is_tbk;
    }

    public double getRebate_amount() {
        return rebate_amount;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    public double getRebate_rate() {
        return rebate_rate;
    }

    public double getPintuan_award() {
        return pintuan_award;
    }

    public String getTb_title() {
        return tb_title;
    }

    public double getMarket_price() {
        return market_price;
    }

    public double getTaobao_price() {
        return taobao_price;
    }

    public String getStart_time_desc() {
        return start_time_desc;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getMiddle_bg_pic() {
        return middle_bg_pic;
    }

    /**
     * Derived on each call as total minus remaining. For example, stock 100 and stock_residue 35
     * give 65, and both at their default 0 give 0. Nothing clamps the result, so a residue above
     * stock yields a negative count.
     */
    public int getStockSold() {
        return stock - stock_residue;
    }

    public int getCart() {
        return cart;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getFavorite_id() {
        return favorite_id;
    }

    /**
     * favorite and favorite_id have separate setters and nothing links them, so code that changes
     * the favorite state should update both.
     */
    public void setFavorite_id(int favorite_id) {
        this.favorite_id = favorite_id;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns true only for exactly 1; the default 0 and any other value read as false.
     */
    public boolean getPintuan_new_rule() {
        return pintuan_new_rule == 1;
    }

    public String getPintuan_rule_text() {
        return pintuan_rule_text;
    }

    public int getPintuan_status() {
        return pintuan_status;
    }

    public String getPintuan_type() {
        return pintuan_type;
    }

    /**
     * Returns the stored GroupAssistBean list itself, or null when it was never filled.
     */
    public List<GroupAssistBean> getPintuan_assist() {
        return pintuan_assist;
    }

    public String getBack_url() {
        return back_url;
    }

    public String getTaobao_h5() {
        return taobao_h5;
    }
}
