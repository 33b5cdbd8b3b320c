package com.welrenor.app.net.body;

import com.welrenor.app.net.resp.KGGetUserOrderListResponse;

import java.util.List;

/**
 * 我的订单: a page of the user's orders and how many there are on all pages.
 */
public class KGGetUserOrderListBody {
    private int count;
    private List<KGGetUserOrderListResponse.PayloadBean.DataBean> data;

    public int getCount() {
        return count;
    }

    public List<KGGetUserOrderListResponse.PayloadBean.DataBean> getData() {
        return data;
    }
}
