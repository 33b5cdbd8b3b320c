/*
 * Holds app-wide configuration from the server: update data, customer-service links, tab
 * definitions, timing values and feature switches. Every field is private with a getter.
 * app_language_cdn is the only field with a setter, so it is the single value callers can replace
 * after the object is built.
 */
package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.AppTabsBean;

import java.util.List;

/**
 * 配置信息实体类
 */
public class KGGetConfigBody extends KGBody {

    private String alimama_taoke_pid;
    private String welrenor_customer_url;
    private String app_download_url;
    private String app_new_info;
    private String welrenor_customer_img;
    private String app_apk_url;
    /**
     * The newest version comes as a display string here and as an int in app_newest_version_code.
     * Use the int for ordering: code 12 > 11 holds, while the string "1.10" sorts before "1.9"
     * when compared as text.
     */
    private String app_newest_version;
    private int app_newest_version_code;
    /**
     * This is a double, unlike the other numeric settings, so fractional values are kept.
     */
    private double app_update_rate_time;
    private int banner_auto_time;
    private int notification_enabled;
    private String nine_buy_url;
    private String welrenor_customer;
    private int stock_lack_num;
    private int app_force_update;
    /**
     * Typed Object, so whatever JSON shape arrives is kept without a fixed type; callers must
     * check its runtime class before use.
     */
    private Object tab_wangou_new;
    private String app_language_cdn;
    /**
     * Nothing initializes this list, so it stays null unless it is filled.
     */
    private List<AppTabsBean> app_tabs;

    /**
     * Plain ints; the class does not check that jump_start_time is below jump_end_time.
     */
    private int jump_start_time;
    private int jump_end_time;
    private String jump_url;
    private int switch_classify;
    private int switch_cart;
    private int open_sdk_times;

    public int getJump_start_time() {
        return jump_start_time;
    }
    public int getJump_end_time() {
        return jump_end_time;
    }
    public String getJump_url() {
        return jump_url;
    }
    public int getSwitch_classify() {
        return switch_classify;
    }
    public int getSwitch_cart() {
        return switch_cart;
    }
    public int getOpen_sdk_times() {
        return open_sdk_times;
    }

    public String getAlimama_taoke_pid() {
        return alimama_taoke_pid;
    }

    public String getApp_apk_url() {
        return app_apk_url;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public int getApp_force_update() {
        return app_force_update;
    }

    public String getApp_new_info() {
        return app_new_info;
    }

    public String getApp_newest_version() {
        return app_newest_version;
    }

    public int getApp_newest_version_code() {
        return app_newest_version_code;
    }

    public List<AppTabsBean> getApp_tabs() {
        return app_tabs;
    }

    public double getApp_update_rate_time() {
        return app_update_rate_time;
    }

    public int getBanner_auto_time() {
        return banner_auto_time;
    }

    public String getWelrenor_customer() {
        return welrenor_customer;
    }

    public String getWelrenor_customer_img() {
        return welrenor_customer_img;
    }

    public String getWelrenor_customer_url() {
        return welrenor_customer_url;
    }

    public String getNine_buy_url() {
        return nine_buy_url;
    }

    public int getNotification_enabled() {
        return notification_enabled;
    }

    public int getStock_lack_num() {
        return stock_lack_num;
    }

    public Object getTab_wangou_new() {
        return tab_wangou_new;
    }

    public String getApp_language_cdn() {
        return app_language_cdn;
    }

    public void setApp_language_cdn(String app_language_cdn) {
        this.app_language_cdn = app_language_cdn;
    }

}
