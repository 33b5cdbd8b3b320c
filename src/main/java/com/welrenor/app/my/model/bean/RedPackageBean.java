/*
 * Wraps one list of RedPackageEntity items, stored by reference and returned without copying. It
 * is null until setData runs.
 */
package com.welrenor.app.my.model.bean;

import com.welrenor.app.my.model.entity.RedPackageEntity;

import java.io.Serializable;
import java.util.List;

public class RedPackageBean implements Serializable {

    private List<RedPackageEntity> data;

    public List<RedPackageEntity> getData() {
        return data;
    }

    public void setData(List<RedPackageEntity> data) {
        this.data = data;
    }
}
