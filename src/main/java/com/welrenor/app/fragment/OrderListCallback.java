package com.welrenor.app.fragment;

import com.welrenor.app.KGToast;
import com.welrenor.app.net.resp.KGGetUserOrderListResponse;
import com.welrenor.app.utils.SystemUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A page of MyAllOrderFragment's orders: added to its list (after page 1 emptied it), and the
 * screen told whether any order is shown.
 */
class OrderListCallback implements Callback<KGGetUserOrderListResponse> {
    private final MyAllOrderFragment fragment;

    OrderListCallback(MyAllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<KGGetUserOrderListResponse> call, Response<KGGetUserOrderListResponse> response) {
        fragment.listView.onRefreshComplete();
        KGGetUserOrderListResponse body = response.body();
        if (body == null || !body.IsSucceed()) {
            KGToast.makeText(fragment.getContext(), body == null ? "请求失败!" : body.getMessage()).show();
        } else {
            fragment.refreshList();
            fragment.orders.addAll(body.getPayload().getData());
            fragment.adapter.setData(fragment.orders);
        }
        if (fragment.listener != null) {
            fragment.listener.loadStatus(fragment.orders.isEmpty() ? LoadStatus.LOADFAILD : LoadStatus.LOADSUCCESS);
        }
    }

    @Override
    public void onFailure(Call<KGGetUserOrderListResponse> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        fragment.listView.onRefreshComplete();
        KGToast.makeText(fragment.getContext(), SystemUtil.getErrerMessage(t)).show();
        if (fragment.listener != null) {
            fragment.listener.loadStatus(LoadStatus.LOADFAILD);
        }
    }
}
