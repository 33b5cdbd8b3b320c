package com.welrenor.app.fragment;

import com.welrenor.app.KGToast;
import com.welrenor.app.net.resp.KGDeleteOrderResponse;
import com.welrenor.app.utils.SystemUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to cancelling an invalid order: the list reloads from page 1 once it is gone.
 */
class CancelOrderCallback implements Callback<KGDeleteOrderResponse> {
    private final MyAllOrderFragment fragment;

    CancelOrderCallback(MyAllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<KGDeleteOrderResponse> call, Response<KGDeleteOrderResponse> response) {
        KGDeleteOrderResponse body = response.body();
        if (body == null || !body.IsSucceed()) {
            KGToast.makeText(fragment.getContext(), body == null ? "请求失败!" : body.getMessage()).show();
            return;
        }
        KGToast.makeText(fragment.getContext(), "删除成功!").show();
        fragment.page = 1;
        fragment.loadOrders();
    }

    @Override
    public void onFailure(Call<KGDeleteOrderResponse> call, Throwable t) {
        KGToast.makeText(fragment.getContext(), SystemUtil.getErrerMessage(t)).show();
    }
}
