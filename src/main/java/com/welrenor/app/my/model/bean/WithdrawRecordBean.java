/*
 * Wraps one list of WithdrawRecordEntity items, kept by reference with no copy and null until
 * setData is called.
 */
package com.welrenor.app.my.model.bean;

import com.welrenor.app.my.model.entity.WithdrawRecordEntity;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordBean implements Serializable {
    private List<WithdrawRecordEntity> data;

    public List<WithdrawRecordEntity> getData() {
        return data;
    }

    public void setData(List<WithdrawRecordEntity> data) {
        this.data = data;
    }
}
