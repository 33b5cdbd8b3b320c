package com.welrenor.app.fragment;

import android.view.View;

import com.welrenor.app.net.resp.KGGetUserOrderListResponse;

/**
 * The delete button of the invalid-order tip: cancels the order on the server.
 */
class DeleteOrderListener implements View.OnClickListener {
    private final MyAllOrderFragment fragment;
    private final KGGetUserOrderListResponse.PayloadBean.DataBean order;

    DeleteOrderListener(MyAllOrderFragment fragment, KGGetUserOrderListResponse.PayloadBean.DataBean order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelOrder(order);
    }
}
