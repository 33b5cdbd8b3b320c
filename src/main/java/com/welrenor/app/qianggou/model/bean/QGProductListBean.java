/*
 * Serializable payload with two lists: times entries (QGTopTabEntity) and index_data entries
 * (IndexDataEntity). Both lists stay null until a setter fills them.
 */
package com.welrenor.app.qianggou.model.bean;

import com.welrenor.app.model.base.entity.IndexDataEntity;
import com.welrenor.app.qianggou.model.entity.QGTopTabEntity;

import java.io.Serializable;
import java.util.List;

public class QGProductListBean implements Serializable {

    /**
     * times : [{"time_str":"8:00","timestamp":"1511814480","plan_flag":"jjkss","time_desc":"已抢完"},{"time_str":"10:00","timestamp":"1511942400","plan_flag":"kssl","time_desc":"场次进行中…"},{"time_str":"12:00","timestamp":"","plan_flag":"htkh","time_desc":"即将开始"}]
     * index_data : [{"type":2,"prize_name":"自拍杆","prize_tag":"前1500名可领","img_url":"image1","surplus":"某值","surplus_stock":80,"surplus_info":"剩00天00时00分","soiled_to":"背景图"}]
     */

    private List<QGTopTabEntity> times;
    /**
     * Reuses IndexDataEntity from the base model package, the same element type that
     * SearchProductListBean lists.
     */
    private List<IndexDataEntity> index_data;

    public List<QGTopTabEntity> getTimes() {
        return times;
    }

    public void setTimes(List<QGTopTabEntity> times) {
        this.times = times;
    }

    public List<IndexDataEntity> getIndex_data() {
        return index_data;
    }

    public void setIndex_data(List<IndexDataEntity> index_data) {
        this.index_data = index_data;
    }


}
