/*
 * Search reply: a list of sale items and a count that is reported apart from the list.
 */
package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.SalesBean;

import java.util.List;

/**
 * 搜索结果实体类
 */
public class KGGetSearchBody {
    private List<SalesBean> sales;
    private int count;

    public List<SalesBean> getSales() {
        return sales;
    }

    public int getCount() {
        return count;
    }
}
