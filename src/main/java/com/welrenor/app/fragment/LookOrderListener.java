package com.welrenor.app.fragment;

import android.view.View;

import com.welrenor.app.net.resp.KGGetUserOrderListResponse;

/**
 * The look button of the invalid-order tip: opens the order's Taobao page.
 */
class LookOrderListener implements View.OnClickListener {
    private final MyAllOrderFragment fragment;
    private final KGGetUserOrderListResponse.PayloadBean.DataBean order;

    LookOrderListener(MyAllOrderFragment fragment, KGGetUserOrderListResponse.PayloadBean.DataBean order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        fragment.openSchemeUrl(order.getOrder().getShow_tb_url());
    }
}
