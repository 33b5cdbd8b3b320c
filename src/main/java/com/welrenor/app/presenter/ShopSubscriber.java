package com.welrenor.app.presenter;

import com.welrenor.app.KGToast;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.KGResponse;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetShopBody;

import java.io.IOException;

/**
 * The shop's answer: the body uncovered and the pull to refresh ended either way; the shop bound
 * to the view, or the failure shown.
 */
class ShopSubscriber extends ApiCallback<KGGetShopBody> {
    private final KGShopPresenter presenter;

    ShopSubscriber(KGShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(KGResponse<KGGetShopBody> response) {
        presenter.hideLoading();
        presenter.getView().getSwipeRefreshLayout().setRefreshing(false);
        super.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        presenter.getView().getSwipeRefreshLayout().setRefreshing(false);
        super.onError(e);
    }

    @Override
    public void onSuccess(KGGetShopBody data) {
        presenter.getView().bindTo(data);
    }

    @Override
    public void onFailed(String errMsg) {
        KGToast.makeText(presenter.getContext(), errMsg).show();
    }

    @Override
    public void onNetworkError(IOException e) {
        onFailed(LanguageManager.getInstance(presenter.getContext()).getLanguages().kg_api_error_internet_off);
    }
}
