package com.welrenor.app.presenter;

import com.welrenor.app.adapter.RedPkgListAdapter;
import com.welrenor.app.net.body.KGRedPkgListBody;
import com.welrenor.app.net.resp.KGRedPkgListResponse;
import com.welrenor.app.view.RedPkgView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All the user's red packets, 20 a page: a refresh starts again at page 1, loadMore asks for the
 * next; a short page ends the list.
 */
public class RedPkgPresenter extends BasePresenter<RedPkgView> {
    private static final int PAGE_SIZE = 20;
    private final List<KGRedPkgListResponse.PayloadBean> dataList = new ArrayList<>();
    private RedPkgListAdapter adapter;
    private int page;

    public RedPkgPresenter(RedPkgView view) {
        super(view);
    }

    public List<KGRedPkgListResponse.PayloadBean> getDataList() {
        return dataList;
    }

    @Override
    public void start() {
        adapter = new RedPkgListAdapter(dataList, getView().getActivity());
        getView().initView(adapter);
        bindBody(getView().getBodyView());
        refresh();
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(final int next) {
        getService().getRedPkgList(null, next, PAGE_SIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastAnswer<KGRedPkgListBody>(getContext()) {
                    @Override
                    public void onSuccess(KGRedPkgListBody body) {
                        hideLoading();
                        if (next == 1) {
                            dataList.clear();
                        }
                        page = next;
                        dataList.addAll(body.getData());
                        adapter.notifyDataSetChanged();
                        getView().onRefreshComplete();
                        if (body.getData().size() < PAGE_SIZE) {
                            getView().onPageEnd();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        hideLoading();
                        getView().onRefreshComplete();
                    }
                });
    }
}
