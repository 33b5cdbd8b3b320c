/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more.
 * getInitData resets to page 1, clears the adapter and fetches the first page, while getMoreData
 * fetches the next page when the adapter asks for more. getRecords serves both with one observer
 * and uses isInit to choose between replacing and appending rows. isInit also chooses between the
 * full-list reload view and the adapter's load-failed or load-end footer. Between requests, page
 * holds the last page that loaded successfully.
 */
package com.welrenor.app.my.module.withdraw.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.bean.WithdrawRecordBean;
import com.welrenor.app.my.model.entity.WithdrawRecordEntity;
import com.welrenor.app.my.module.withdraw.record.adapter.WithdrawRecordAdapter;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.app.my.net.response.KGWithdrawRecordResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class WithdrawRecordFragment extends BaseFragment {


    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private WithdrawRecordAdapter adapter;
    /**
     * Starts at 1 and is set back to 1 by each refresh.
     */
    private int page = 1;

    /**
     * Inflated once and reused both for an empty first page and for a failed initial load.
     */
    private View reloadView;
    private TextView load_error_action;
    private TextView load_error_tip;


    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_withdraw_record;
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        adapter = new WithdrawRecordAdapter(getContext(), null, true);
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInitData();
            }
        });

        adapter.setEmptyView(new View(getContext()));

        // The RecyclerView's parent is passed only to supply layout params; attachToRoot is false,
        // so the adapter decides where the view goes.
        reloadView = LayoutInflater.from(getContext())
                .inflate(R.layout.rcv_reload_layout, (ViewGroup) recyclerView.getParent(), false);
        load_error_action = reloadView.findViewById(R.id.load_error_action);
        // With the action hidden, the reload view shows only the tip text.
        load_error_action.setVisibility(View.GONE);
        load_error_tip = reloadView.findViewById(R.id.load_error_tip);
        load_error_tip.setText("暂无提现记录");

        adapter.setLoadingView(R.layout.rcv_load_loading_layout);
        // isReload is ignored, so a retry from the failed footer and a normal scroll both request
        // page + 1.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                getMoreData();
            }
        });
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        getInitData();
    }

    private void getInitData() {
        // page must be reset before getRecords(true), because that call requests the current value
        // of page.
        page = 1;
        swipeRefreshLayout.setRefreshing(true);

        // Clearing first means a failed refresh shows only the reload view, not rows from before.
        adapter.clear();
        adapter.removeReloadView();

        getRecords(true);
    }

    private void getMoreData() {
        getRecords(false);
    }

    private void getRecords(final boolean isInit) {
        // page only advances once a page has been loaded successfully
        MyHttpService.getWithdrawRecord(isInit ? page : page + 1)
                .compose(RxSchedulers.<KGWithdrawRecordResponse>compose())
                .compose(this.<KGWithdrawRecordResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGWithdrawRecordResponse>() {

                    @Override
                    protected void success(KGWithdrawRecordResponse response) {
                        if (response.getPayload() != null) {
                            WithdrawRecordBean bean = response.getPayload();

                            // With page at 3, a load-more requests 4, and page becomes 4 only
                            // here. If that load fails, page stays 3, so the next try requests 4
                            // again. A refresh requests 1 and sets page back to 1.
                            if (isInit) {
                                page = 1;
                            } else {
                                page++;
                            }
                            fillContentView(bean.getData(), isInit);
                        } else {
                            // A missing payload is handled like a failure, but without a toast.
                            if (isInit) {
                                adapter.setReloadView(reloadView);
                            } else {
                                adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                            }
                        }
                    }

                    @Override
                    protected void failed(KGWithdrawRecordResponse response) {
                        ToastUtils.showShort(response.getMessage() + response.getStatus());

                        if (isInit) {
                            adapter.setReloadView(reloadView);
                        } else {
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);

                        if (isInit) {
                            adapter.setReloadView(reloadView);
                        } else {
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }
                    }

                    @Override
                    protected void complete() {
                        // Stops the spinner that getInitData or the swipe gesture started.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


    private void fillContentView(List<WithdrawRecordEntity> data, boolean isInit) {

        // An empty first page shows the reload view with its tip. An empty later page uses the
        // load-end layout rather than the load-failed one.
        if (EmptyUtils.isEmpty(data)) {
            if (isInit) {
                adapter.setReloadView(reloadView);
            } else {
                adapter.setLoadFailedView(R.layout.rcv_load_end_layout);
            }
        } else {
            if (isInit) {
                // A first page replaces the rows; later pages are appended to them.
                adapter.setNewData(data);
            } else {
                adapter.setLoadMoreData(data);
            }
        }
    }
}
