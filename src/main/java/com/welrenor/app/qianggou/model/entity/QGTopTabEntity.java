/*
 * Serializable entry of QGProductListBean's times list. Besides the four keys in the sample, it
 * carries data, scheme and an int select. timestamp is kept as a String, so any arithmetic on it
 * needs parsing first and must cope with text that does not parse.
 */
package com.welrenor.app.qianggou.model.entity;

import java.io.Serializable;

/**
 * 描述: 抢购首页顶部场次
 */
public class QGTopTabEntity implements Serializable {

    /**
     * time_str : 8:00
     * timestamp : 1511814480
     * plan_flag : jjkss
     * time_desc : 已抢完
     */

    private String time_str;
    private String timestamp;
    private String plan_flag;
    private String time_desc;
    private String data;
    private String scheme;
    /**
     * The only non-String field; as a primitive it reads 0 until set.
     */
    private int select;

    public String getTime_desc() {
        return time_desc;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public String getPlan_flag() {
        return plan_flag;
    }

    public void setPlan_flag(String plan_flag) {
        this.plan_flag = plan_flag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
