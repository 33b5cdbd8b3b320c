package com.welrenor.app.my.model.entity;

import java.io.Serializable;

/**
 * 红包: status 1 not yet opened, 2 taken.
 */
public class RedPackageEntity implements Serializable {
    private int status;
    private String amount;
    private String date;
    private String source_name;
    private String note;

    public int getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getNote() {
        return note;
    }
}
