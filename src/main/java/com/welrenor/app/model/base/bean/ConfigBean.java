/*
 * Holds configuration values as strings, lists of strings and lists of tab entities, with a plain
 * getter and setter for each field. Nothing is checked or copied: setters store the given
 * reference and getters return it, so a list obtained from a getter is the bean's own list. Every
 * field is null until it is set.
 */
package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.BottomTabEntity;
import com.welrenor.app.model.base.entity.TabEntity;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {

    /**
     * For Java serialization of this bean to succeed, the list's runtime class and each
     * BottomTabEntity in it must be Serializable.
     */
    private List<BottomTabEntity> app_tabs;
    /**
     * A string list here may be null or empty, so check both before reading index 0.
     */
    private List<String> app_baichuan_url;
    private String app_download_url;
    private String app_comment_url;
    private List<String> app_third_config;
    private String app_customer_img;
    private String app_about_url;
    /**
     * Plain string, returned exactly as stored, with no trimming and no default value.
     */
    private String alimama_taoke_pid;
    private String app_customer_url;
    /**
     * Null and empty are different states here: null means never set, while an empty list was set
     * explicitly.
     */
    private List<String> hot_keyword;
    /**
     * Each TabEntity in this list must be Serializable too, or writing the bean throws
     * NotSerializableException.
     */
    private List<TabEntity> my_pingou_tabs;
    private List<String> error_correcting;

    public List<BottomTabEntity> getApp_tabs() {
        return app_tabs;
    }

    public void setApp_tabs(List<BottomTabEntity> app_tabs) {
        this.app_tabs = app_tabs;
    }

    public List<String> getApp_baichuan_url() {
        return app_baichuan_url;
    }

    public void setApp_baichuan_url(List<String> app_baichuan_url) {
        this.app_baichuan_url = app_baichuan_url;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public String getApp_comment_url() {
        return app_comment_url;
    }

    public void setApp_comment_url(String app_comment_url) {
        this.app_comment_url = app_comment_url;
    }

    public List<String> getApp_third_config() {
        return app_third_config;
    }

    public void setApp_third_config(List<String> app_third_config) {
        this.app_third_config = app_third_config;
    }

    public String getApp_customer_img() {
        return app_customer_img;
    }

    public void setApp_customer_img(String app_customer_img) {
        this.app_customer_img = app_customer_img;
    }

    public String getApp_about_url() {
        return app_about_url;
    }

    public void setApp_about_url(String app_about_url) {
        this.app_about_url = app_about_url;
    }

    public String getAlimama_taoke_pid() {
        return alimama_taoke_pid;
    }

    public void setAlimama_taoke_pid(String alimama_taoke_pid) {
        this.alimama_taoke_pid = alimama_taoke_pid;
    }

    public String getApp_customer_url() {
        return app_customer_url;
    }

    public void setApp_customer_url(String app_customer_url) {
        this.app_customer_url = app_customer_url;
    }

    public List<String> getHot_keyword() {
        return hot_keyword;
    }

    public void setHot_keyword(List<String> hot_keyword) {
        this.hot_keyword = hot_keyword;
    }

    public List<TabEntity> getMy_pingou_tabs() {
        return my_pingou_tabs;
    }

    public void setMy_pingou_tabs(List<TabEntity> my_pingou_tabs) {
        this.my_pingou_tabs = my_pingou_tabs;
    }

    public List<String> getError_correcting() {
        return error_correcting;
    }

    /**
     * Replacing the list leaves alone any earlier list that callers may still hold.
     */
    public void setError_correcting(List<String> error_correcting) {
        this.error_correcting = error_correcting;
    }
}
