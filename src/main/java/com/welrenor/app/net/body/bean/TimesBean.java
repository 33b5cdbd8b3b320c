/*
 * Mutable holder for one time entry. It has description text, a plan flag, date and time strings,
 * an int timestamp and an int select value. Each field has a plain getter and setter.
 */
package com.welrenor.app.net.body.bean;

public class TimesBean {

    private String time_desc;
    private String plan_flag;
    private String date;
    private String time_str;
    /**
     * An int holds at most 2147483647, so this field fits a count of seconds but not a current
     * count of milliseconds.
     */
    private int timestamp;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
