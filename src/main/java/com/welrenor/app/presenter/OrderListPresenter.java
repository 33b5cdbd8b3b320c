package com.welrenor.app.presenter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.adapter.OrderListAdapter;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetUserOrderListBody;
import com.welrenor.app.net.resp.KGGetUserOrderListResponse;
import com.welrenor.app.view.OrderListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's orders of a type, a page at a time: pull down reloads, pull up adds the next page;
 * an order opens its Taobao page.
 */
public class OrderListPresenter extends BasePresenter<OrderListView>
        implements PullToRefreshBase.OnRefreshListener2<ListView>, OrderListAdapter.Listener {

    private final int type;
    private final int isNewSpread;
    private final List<KGGetUserOrderListResponse.PayloadBean.DataBean> orders = new ArrayList<>();
    private final OrderListAdapter adapter;
    private int page = 1;

    public OrderListPresenter(OrderListView view, int type, int isNewSpread) {
        super(view);
        this.type = type;
        this.isNewSpread = isNewSpread;
        adapter = new OrderListAdapter(orders, view.getActivity());
        adapter.setListener(this);
        view.getListView().setMode(PullToRefreshBase.Mode.BOTH);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnRefreshListener(this);
    }

    @Override
    public void start() {
        load(1);
    }

    void load(final int page) {
        getService().getUserOrders(page, type, isNewSpread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetUserOrderListBody>() {
                    @Override
                    public void onSuccess(KGGetUserOrderListBody data) {
                        getView().getListView().onRefreshComplete();
                        if (page == 1) {
                            orders.clear();
                        }
                        OrderListPresenter.this.page = page;
                        orders.addAll(data.getData());
                        adapter.setData(orders);
                        // pull-up stays off on the last page until the next pull-down
                        getView().getListView().setMode(orders.size() < data.getCount()
                                ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                        getView().getListView().setEmptyView(getView().getEmptyView());
                        getView().bindView(data);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        getView().getListView().onRefreshComplete();
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailed("网络连接失败!");
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        load(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        load(page + 1);
    }

    @Override
    public void onOrderClick(KGGetUserOrderListResponse.PayloadBean.DataBean order) {
        openUrl(order.getOrder().getShow_tb_url());
    }
}
