/*
 * One session of the one-second list: start_hours is its header and index_data its items.
 * OneSecondFragment flattens these, skipping sessions with no items and attaching start_hours to
 * the first item only.
 */
package com.welrenor.app.qianggou.model.entity;

import java.io.Serializable;
import java.util.List;

public class OneSecondEntity implements Serializable{

    private OneSecondHeadEntity start_hours;
    private List<OneSecondItemEntity> index_data;

    public OneSecondHeadEntity getStart_hours() {
        return start_hours;
    }

    public void setStart_hours(OneSecondHeadEntity start_hours) {
        this.start_hours = start_hours;
    }

    public List<OneSecondItemEntity> getIndex_data() {
        return index_data;
    }

    public void setIndex_data(List<OneSecondItemEntity> index_data) {
        this.index_data = index_data;
    }

}
