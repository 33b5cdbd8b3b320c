/*
 * Holds one product record as private fields, each with an unchecked getter and setter. Money
 * values and discount text are strings, while counts, plan_id and the is_ flags are ints that
 * default to 0. The button, share and tag references pass in and out without copying. Its field
 * set is identical to ProductType1Bean's, and ProductType15Bean adds brand and sales_volume to it.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.TagEntity;

import java.io.Serializable;
import java.util.List;

public class ProductType2Bean implements Serializable {

    /**
     * Java serialization also writes the ButtonEntity, ShareBean and TagEntity objects held here,
     * so each must be serializable or writing fails with NotSerializableException.
     */
    private ButtonEntity button;
    private String num_iid;
    private String sub_title;
    private ShareBean share;
    private int min_stock;
    private int plan_id;
    private int is_promoted;
    private String image;
    private String title;
    /**
     * Because prices are strings, comparing "99.9" with "100" as text sorts "99.9" after "100", so
     * parse both before comparing.
     */
    private String price;
    private String market_price;
    private int stock_residue;
    /**
     * stock, stock_residue and min_stock are set separately, and nothing here checks that one
     * stays within another.
     */
    private int stock;
    /**
     * The is_ fields are plain ints and accept any value; they are not booleans.
     */
    private int is_preview;
    private String discount_title;
    private String discount_value;
    private String stock_desc;
    private String scheme;
    /**
     * tag is null, not an empty list, until a list is set.
     */
    private List<TagEntity> tag;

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

    /**
     * Stores the list reference itself, so a later change to that list by the caller shows up
     * here.
     */
    public void setTag(List<TagEntity> tag) {
        this.tag = tag;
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

    /**
     * Keeps the given reference without copying it, so edits to that ShareBean are visible through
     * getShare.
     */
    public void setShare(ShareBean share) {
        this.share = share;
    }
}
