package com.welrenor.app.fragment;

import com.welrenor.app.KGToast;
import com.welrenor.app.net.KGResponse;
import com.welrenor.app.net.body.KGRedPkgListBody;
import com.welrenor.app.utils.SystemUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A page of AllRedPkgFragment's red packets: added to its list (after page 1 emptied it).
 */
class RedPkgCallback implements Callback<KGResponse<KGRedPkgListBody>> {
    private final AllRedPkgFragment fragment;

    RedPkgCallback(AllRedPkgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<KGResponse<KGRedPkgListBody>> call, Response<KGResponse<KGRedPkgListBody>> response) {
        fragment.listView.onRefreshComplete();
        KGResponse<KGRedPkgListBody> body = response.body();
        if (body == null || !body.IsSucceed()) {
            KGToast.makeText(fragment.getContext(), body == null ? "请求失败!" : body.getMessage()).show();
            if (fragment.page > 1) fragment.page--;
            return;
        }
        if (fragment.page == 1) {
            fragment.redPkgList.clear();
        }
        fragment.redPkgList.addAll(body.getPayload().getData());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<KGResponse<KGRedPkgListBody>> call, Throwable t) {
        fragment.listView.onRefreshComplete();
        KGToast.makeText(fragment.getContext(), SystemUtil.getErrerMessage(t)).show();
        if (fragment.page > 1) fragment.page--;
    }
}
