package com.welrenor.app.fragment;

import com.welrenor.app.adapter.OrderListAdapter;
import com.welrenor.app.net.resp.KGGetUserOrderListResponse;

/**
 * A tapped order row of MyAllOrderFragment.
 */
class OrderItemListener implements OrderListAdapter.Listener {
    private final MyAllOrderFragment fragment;

    OrderItemListener(MyAllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderClick(KGGetUserOrderListResponse.PayloadBean.DataBean order) {
        fragment.onOrderClick(order);
    }
}
