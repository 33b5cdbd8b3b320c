package com.welrenor.app.presenter;

import com.welrenor.app.KGToast;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody;

import java.io.IOException;

/**
 * The answer of a group detail: kept by the presenter, shown, and its time left counted down.
 */
class GroupDetailSubscriber extends ApiCallback<KGGetGroupDetailByJoinBody> {
    private final KGGroupDetailByMePresenter presenter;

    GroupDetailSubscriber(KGGroupDetailByMePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(KGGetGroupDetailByJoinBody body) {
        done();
        presenter.joinBody = body;
        presenter.getView().onBindData(body);
        presenter.cancelRequest();
        if (body.getCountdown() > 0) {
            presenter.subscription = new SalesCountDownTimer(body.getCountdown(), presenter.getView());
            presenter.subscription.start();
        }
    }

    @Override
    public void onFailed(String errMsg) {
        done();
        KGToast.makeText(presenter.getContext(), errMsg).show();
    }

    @Override
    public void onNetworkError(IOException e) {
        onFailed(LanguageManager.getInstance(presenter.getContext()).getLanguages().kg_api_error_internet_off);
    }

    private void done() {
        presenter.hideLoading();
        presenter.getView().getSwipeRefreshLayout().setRefreshing(false);
    }
}
