/*
 * A page of the user's group buys: a total count and the item list, where only the list is
 * settable.
 */
package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.GroupItemMyBean;

import java.util.List;

/**
 * 我所参加的拼团列表
 */

public class KGGetGroupListByMeBody  extends KGBody  {

    /**
     * Reported separately; it is not computed from data.size().
     */
    private int total ;

    public int getTotal() {
        return total;
    }

    private List<GroupItemMyBean> data;

    public List<GroupItemMyBean> getData() {
        return data;
    }
    public void setData(List<GroupItemMyBean> data) {
        this.data = data;
    }
}
