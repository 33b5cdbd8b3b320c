package com.welrenor.app.presenter;

import com.welrenor.app.adapter.WithdrawHistoryAdapter;
import com.welrenor.app.net.resp.KGUserExchangeLogResponse;
import com.welrenor.app.view.HasListView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's withdrawals, newest first; the list's end loads the next page.
 */
public class WithdrawByHistoryPresenter extends BasePresenter<HasListView> {
    private final List<KGUserExchangeLogResponse.PayloadBean.DataBean> records = new ArrayList<>();
    private final WithdrawHistoryAdapter adapter;
    private int page;

    public WithdrawByHistoryPresenter(HasListView view) {
        super(view);
        adapter = new WithdrawHistoryAdapter(view.getContext(), records);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    public void start() {
        loadData();
    }

    public void loadData() {
        page = 0;
        records.clear();
        adapter.notifyDataSetChanged();
        loadMore();
    }

    private void loadMore() {
        getService().getUserExchangeLog(page + 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastAnswer<KGUserExchangeLogResponse.PayloadBean>(getContext()) {
                    @Override
                    public void onSuccess(KGUserExchangeLogResponse.PayloadBean body) {
                        page++;
                        records.addAll(body.getData());
                        adapter.notifyDataSetChanged();
                        getView().getListView().setLoadMoreEnabled(!body.getData().isEmpty());
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        getView().getListView().setLoadMoreEnabled(true);
                    }
                });
    }
}
