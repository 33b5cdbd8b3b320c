package com.welrenor.app.my.model.entity;

import java.io.Serializable;

/**
 * 账单: one entry, its month as "yyyyMM", its day and time, the signed amount and its type.
 */
public class BillEntity implements Serializable {
    private String month;
    private String day;
    private String time;
    private String money;
    private String describe;
    private int type_id;

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getDescribe() {
        return describe;
    }

    public int getType_id() {
        return type_id;
    }
}
