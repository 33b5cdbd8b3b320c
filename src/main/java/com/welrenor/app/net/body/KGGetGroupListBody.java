package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.GroupItemBean;

import java.util.List;

/**
 * 分类的拼团列表: a page of plans and open groups; total counts the user's own groups.
 */
public class KGGetGroupListBody extends KGBody {
    private int total;
    private List<GroupItemBean> data;

    public int getTotal() {
        return total;
    }

    public List<GroupItemBean> getData() {
        return data;
    }
}
