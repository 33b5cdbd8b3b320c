package com.welrenor.app.net.resp;

import com.google.gson.annotations.SerializedName;
import com.welrenor.app.net.body.bean.BannerBean;

import java.util.List;

/**
 * Each list stays null, not empty, when its key is missing from the JSON, so callers must check
 * before iterating.
 */
public class KGGetHomeResponse$PayloadBean {

    /**
     * Whole number; it is 0 when absent.
     */
    private int countdown;
    private String count_desc;
    private String sale_title;
    /**
     * Maps the JSON key "this", which is a Java keyword and cannot be used as a field name.
     */
    @SerializedName("this")
    private String thisX;
    private String yiyuan_desc;
    private String next;
    private List<KGGetHomeResponse$PayloadBean$TimesBean> times;
    private List<KGGetHomeResponse$PayloadBean$SalesBean> sales;
    private List<KGGetHomeResponse$PayloadBean$YiyuanBean> yiyuan;
    private List<BannerBean> banner;

    public String getSale_title() {
        return sale_title;
    }

    public void setSale_title(String sale_title) {
        this.sale_title = sale_title;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCount_desc(String count_desc) {
        this.count_desc = count_desc;
    }

    public void setThisX(String thisX) {
        this.thisX = thisX;
    }

    public void setYiyuan_desc(String yiyuan_desc) {
        this.yiyuan_desc = yiyuan_desc;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setTimes(List<KGGetHomeResponse$PayloadBean$TimesBean> times) {
        this.times = times;
    }

    public void setSales(List<KGGetHomeResponse$PayloadBean$SalesBean> sales) {
        this.sales = sales;
    }

    public void setYiyuan(List<KGGetHomeResponse$PayloadBean$YiyuanBean> yiyuan) {
        this.yiyuan = yiyuan;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCount_desc() {
        return count_desc;
    }

    public String getThisX() {
        return thisX;
    }

    public String getYiyuan_desc() {
        return yiyuan_desc;
    }

    public String getNext() {
        return next;
    }

    public List<KGGetHomeResponse$PayloadBean$TimesBean> getTimes() {
        return times;
    }

    public List<KGGetHomeResponse$PayloadBean$SalesBean> getSales() {
        return sales;
    }

    public List<KGGetHomeResponse$PayloadBean$YiyuanBean> getYiyuan() {
        return yiyuan;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }
}
