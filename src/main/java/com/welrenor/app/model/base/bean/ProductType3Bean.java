/*
 * Holds one product record as plain mutable fields, with a getter and setter per field and no
 * logic, validation or derived values. Prices, discounts and stock text are kept as Strings, so
 * any arithmetic or formatting happens in callers. Counts, rank and flags are ints. The nested
 * button, tag list and share objects are held by reference, so a caller that edits the list
 * returned by getTag also changes this bean.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.TagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java serialization. That also requires the
 * ButtonEntity, the TagEntity elements and the ShareBean held here to be serializable whenever
 * they are non-null.
 */
public class ProductType3Bean implements Serializable {

    private int min_stock;
    private int plan_id;
    /**
     * Flag fields such as this one and is_preview are ints rather than booleans, so an unset
     * instance reads 0.
     */
    private int is_promoted;
    private String image;
    private String title;
    /**
     * price and market_price are Strings, so comparing them or computing a discount needs parsing
     * first. The bean stores whatever text it is given, including null.
     */
    private String price;
    private String market_price;
    /**
     * stock_residue, stock and min_stock are independent ints. Nothing here keeps stock_residue
     * within stock or enforces min_stock.
     */
    private int stock_residue;
    private int stock;
    private int is_preview;
    private String discount_title;
    private String discount_value;
    private String stock_desc;
    private String scheme;
    private ButtonEntity button;
    private String num_iid;
    /**
     * setTag stores the given list reference without copying and getTag returns it as is, so null
     * stays null rather than becoming an empty list.
     */
    private List<TagEntity> tag;
    private String remark;
    private int rank;
    private String hot_mark;
    private String sub_title;
    private ShareBean share;

    public int getMin_stock() {
        return min_stock;
    }

    public void setMin_stock(int min_stock) {
        this.min_stock = min_stock;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getIs_promoted() {
        return is_promoted;
    }

    public void setIs_promoted(int is_promoted) {
        this.is_promoted = is_promoted;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getStock_residue() {
        return stock_residue;
    }

    public void setStock_residue(int stock_residue) {
        this.stock_residue = stock_residue;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public void setDiscount_title(String discount_title) {
        this.discount_title = discount_title;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public String getStock_desc() {
        return stock_desc;
    }

    public void setStock_desc(String stock_desc) {
        this.stock_desc = stock_desc;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public ButtonEntity getButton() {
        return button;
    }

    public void setButton(ButtonEntity button) {
        this.button = button;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public void setTag(List<TagEntity> tag) {
        this.tag = tag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getHot_mark() {
        return hot_mark;
    }

    public void setHot_mark(String hot_mark) {
        this.hot_mark = hot_mark;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

}
