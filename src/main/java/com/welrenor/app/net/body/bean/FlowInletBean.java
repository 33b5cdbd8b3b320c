/*
 * Groups four FlowInletItemBean entries under fixed names; an entry never filled stays null, so
 * check each getter before use.
 */
package com.welrenor.app.net.body.bean;

import com.google.gson.annotations.SerializedName;

public class FlowInletBean {

    private FlowInletItemBean buy;
    /**
     * Gson reads the JSON key "new" into this field, since new is a Java keyword and cannot be a
     * field name.
     */
    @SerializedName("new")
    private FlowInletItemBean newUser;
    private FlowInletItemBean pin;
    private FlowInletItemBean seckill;

    public FlowInletItemBean getBuy() {
        return buy;
    }

    public FlowInletItemBean getNewUser() {
        return newUser;
    }

    public FlowInletItemBean getPin() {
        return pin;
    }

    public FlowInletItemBean getSeckill() {
        return seckill;
    }
}
