/*
 * Mutable holder for one offer entry. It has an image, plan and pintuan ids, a plan type, a float
 * price, two stock counts, a title, next-time text, a type and onebuy text. Every field has a
 * setter except pintuan_id, which can only be read through these methods.
 */
package com.welrenor.app.net.body.bean;

public class YiyuanBean {

    private String img;
    private int plan_id;
    private int pintuan_id;
    private String plan_type;
    /**
     * Stored as binary floating point, so a price such as 0.1 is held only approximately and sums
     * of prices can show rounding.
     */
    private float hand_price;
    private int stock;
    private int stock_residue;
    private String title;
    private String next_time_desc;
    private String type;
    private String onebuy_desc;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public int getPintuan_id() {
        return pintuan_id;
    }

    /**
     * This setter writes plan_id, the value getPlan_id returns, even though its name has no "_id".
     */
    public void setPlan(int plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public float getHand_price() {
        return hand_price;
    }

    public void setHand_price(float hand_price) {
        this.hand_price = hand_price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock_residue() {
        return stock_residue;
    }

    public void setStock_residue(int stock_residue) {
        this.stock_residue = stock_residue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNext_time_desc() {
        return next_time_desc;
    }

    public void setNext_time_desc(String next_time_desc) {
        this.next_time_desc = next_time_desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOnebuy_desc() {
        return onebuy_desc;
    }

    public void setOnebuy_desc(String onebuy_desc) {
        this.onebuy_desc = onebuy_desc;
    }
}
