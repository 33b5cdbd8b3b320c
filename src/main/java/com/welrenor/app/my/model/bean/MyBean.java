/*
 * Bundles a UserDataEntity with two ColumnBoxEntity lists, my_order and my_tabs, through plain
 * accessors with no logic.
 */
package com.welrenor.app.my.model.bean;

import com.welrenor.app.my.model.entity.ColumnBoxEntity;
import com.welrenor.app.my.model.entity.UserDataEntity;

import java.io.Serializable;
import java.util.List;

public class MyBean implements Serializable {

    private UserDataEntity user_data;
    /**
     * my_order and my_tabs share an element type but are separate references, so setting one
     * leaves the other untouched. Each is stored without copying and stays null until set.
     */
    private List<ColumnBoxEntity> my_order;
    private List<ColumnBoxEntity> my_tabs;


    public UserDataEntity getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataEntity user_data) {
        this.user_data = user_data;
    }

    public List<ColumnBoxEntity> getMy_order() {
        return my_order;
    }

    public void setMy_order(List<ColumnBoxEntity> my_order) {
        this.my_order = my_order;
    }

    public List<ColumnBoxEntity> getMy_tabs() {
        return my_tabs;
    }

    public void setMy_tabs(List<ColumnBoxEntity> my_tabs) {
        this.my_tabs = my_tabs;
    }

}
