/*
 * Holds everything the home page needs from one reply: banners, time slots, sale lists, entry
 * images, middle categories, and timing and text values. Fields are private, read through getters,
 * and none is set here. List getters hand back the stored list itself, so a caller that edits it
 * changes this object.
 */
package com.welrenor.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.welrenor.app.net.body.bean.BannerBean;
import com.welrenor.app.net.body.bean.FlowInletBean;
import com.welrenor.app.net.body.bean.FlowInletImgBean;
import com.welrenor.app.net.body.bean.MiddleClassifyBean;
import com.welrenor.app.net.body.bean.SalesBean;
import com.welrenor.app.net.body.bean.TimesBean;
import com.welrenor.app.net.body.bean.YiyuanBean;

import java.util.List;

/**
 * 首页信息实体类
 */
public class KGGetHomeBody extends KGBody
{

    private String sys_time;

    private String count_desc;

    /**
     * countdown, end_season_time and sys_timestamp are ints; a JSON number above 2,147,483,647
     * will not fit them.
     */
    private int countdown;

    private String end_season;

    private int end_season_time;

    private int sys_timestamp;

    private String sale_desc_new;

    private String sale_title;

    /**
     * Nothing initializes the lists, so each stays null when its key is absent; check for null
     * before iterating.
     */
    private List<BannerBean> banner;

    private List<TimesBean> times;

    private String sale_title_new;

    private String next;

    private List<SalesBean> sales;

    /**
     * Maps the JSON key "this", which cannot be a Java field name because it is a keyword; Gson
     * reads that key into thisX.
     */
    @SerializedName("this")
    private String thisX;
    private FlowInletBean flow_inlet;
    private String hot_pic;
    private List<FlowInletImgBean> flow_inlet_img;
    private List<MiddleClassifyBean> middle_classify;
    private String yiyuan_desc;
    private List<YiyuanBean> yiyuan;

    /**
     * bottom_list_flag and this_time are ints, while this_time_flag is a String; the class gives
     * none of them a meaning of its own.
     */
    private int bottom_list_flag;
    private int this_time;
    private String this_time_flag;
    public String getSys_time() {
        return sys_time;
    }

    public String getCount_desc() {
        return count_desc;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getEnd_season() {
        return end_season;
    }

    public int getEnd_season_time() {
        return end_season_time;
    }

    public FlowInletBean getFlow_inlet() {
        return flow_inlet;
    }
    public String getNext() {
        return next;
    }
    public String getSale_desc_new() {
        return sale_desc_new;
    }
    public String getSale_title() {
        return sale_title;
    }

    public String getSale_title_new() {
        return sale_title_new;
    }

    public List<SalesBean> getSales() {
        return sales;
    }

    public int getSys_timestamp() {
        return sys_timestamp;
    }

    public String getThis_time_flag() {
        return this_time_flag;
    }

    public String getThisX() {
        return thisX;
    }

    public List<TimesBean> getTimes() {
        return times;
    }
    public List<YiyuanBean> getYiyuan() {
        return yiyuan;
    }
    public String getYiyuan_desc() {
        return yiyuan_desc;
    }

    /**
     * banner bean items
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    public String getHot_pic() {
        return hot_pic;
    }

    public List<FlowInletImgBean> getFlow_inlet_img() {
        return flow_inlet_img;
    }

    public List<MiddleClassifyBean> getMiddle_classify() {
        return middle_classify;
    }

    public int getBottom_list_flag() {
        return bottom_list_flag;
    }

    public int getThis_time() {
        return this_time;
    }
}
