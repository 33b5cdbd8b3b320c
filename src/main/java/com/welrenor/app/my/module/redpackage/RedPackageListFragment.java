/*
 * Shows a paged, pull-to-refresh list of red packages loaded from MyHttpService, with an optional
 * type argument passed to every request. getInitData resets to page 1, clears the adapter and
 * starts the refresh spinner, while the adapter's load-more callback calls getMoreData to ask for
 * the page after the last one loaded. Both paths go through getRedPackages. Its callbacks either
 * fill the list, show the reload view when the first page fails, or show the load-failed footer
 * when a later page fails. The page field advances only when a response carries a payload, so a
 * failed load-more retries the same page. A scroll listener shows a floating back-to-top bar once
 * the user is far enough down the list.
 */
package com.welrenor.app.my.module.redpackage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.RCVUtil;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.bean.RedPackageBean;
import com.welrenor.app.my.model.entity.RedPackageEntity;
import com.welrenor.app.my.module.redpackage.adapter.RedPackageAdapter;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.app.my.net.response.KGRedPackageResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class RedPackageListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the type and preCreate reads it back.
     */
    private final static String PARAMS_TYPE = "type";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RedPackageAdapter adapter;
    private View reloadView;
    private TextView load_error_action;
    private LinearLayout floatBar;
    private ImageView ivToTop;
    /**
     * Number of the last page successfully loaded. It starts at 1 and is set back to 1 by
     * getInitData.
     */
    private int page = 1;
    //类型
    private String type;

    /**
     * The type is kept in the fragment's arguments, so it survives if the system re-creates the
     * fragment. Null is accepted, and it is the value RedPackageActivity passes.
     */
    public static RedPackageListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(PARAMS_TYPE, type);
        RedPackageListFragment fragment = new RedPackageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void preCreate() {
        // Without arguments, for instance when the fragment is constructed directly instead of
        // through newInstance, type stays null.
        if (getArguments() != null) {
            type = getArguments().getString(PARAMS_TYPE);
            LogUtils.d(TAG,"type="+type);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.kg_fragment_list;
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        floatBar = (LinearLayout) view.findViewById(R.id.ll_float_bar);
        ivToTop = (ImageView) view.findViewById(R.id.iv_to_top);
    }

    @Override
    protected void initData() {
        adapter = new RedPackageAdapter(getContext(), null, true);
    }

    //数据填充
    private void fillContentView(boolean isInit, final List<RedPackageEntity> index_data) {
        // Null or empty page data ends the list. On the first page the reload view is shown; on
        // later pages a load-end footer is shown. By this point the success callback has already
        // advanced page.
        if (EmptyUtils.isEmpty(index_data)) {
            if (isInit) {
                //当请求的数据为空时，填充重新加载页面
                adapter.setReloadView(reloadView);
            } else {
                //显示加载到底的样式
                adapter.setLoadEndView(R.layout.rcv_load_end_layout);
            }
        } else {
            // First-page data replaces the adapter contents, and later pages are appended.
            if (isInit) {
                adapter.setNewData(index_data);
            } else {
                adapter.setLoadMoreData(index_data);
            }
        }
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
        //空布局加重新加载view
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.rcv_reload_layout,
                (ViewGroup) recyclerView.getParent(), false);
        TextView load_error_tip = (TextView) reloadView.findViewById(R.id.load_error_tip);
        load_error_tip.setText("亲，没有找到\n相关数据哦!");
        load_error_action = (TextView) reloadView.findViewById(R.id.load_error_action);
        // The reload action restarts from page 1, the same as a pull-to-refresh.
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInitData();
            }
        });
        //加载更多的view
        adapter.setLoadingView(R.layout.rcv_load_loading_layout);
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                getMoreData();
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read when scrolling stops. It starts at 0, so the bar
            // stays hidden until a scroll has happened.
            private int lastCompletelyVisibleItemPosition;
            // Sized to the span count on first use, and used only with a
            // StaggeredGridLayoutManager.
            private int[] lastCompletelyVisiblePositions;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Positions are zero-based, so the bar appears only after scrolling settles
                    // with position 8, the ninth item, fully visible. For example, a last fully
                    // visible position of 5 hides the bar and 12 shows it.
                    if (visibleItemCount > 0 && lastCompletelyVisibleItemPosition >= 8) {
                        floatBar.setVisibility(View.VISIBLE);
                    } else {
                        floatBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested
                // before it. With the LinearLayoutManager set above, only the last branch runs.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (lastCompletelyVisiblePositions == null)
                        lastCompletelyVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
                    lastCompletelyVisibleItemPosition = RCVUtil.findMax(lastCompletelyVisiblePositions);

                } else if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();

                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Yields RecyclerView.NO_POSITION (-1) when no item is fully visible, which
                    // keeps the bar hidden.
                    lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                }
            }
        });
        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The float bar's visibility is checked again when this smooth scroll settles to
                // idle.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested as soon as the view exists, through the same path as a
        // manual refresh.
        getInitData();
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.removeAllViews();
        super.onDestroyView();
    }

    private void getInitData() {
        // page is reset before the request, so the success callback and later load-more requests
        // count from 1. clear and removeReloadView drop old rows and any shown reload view before
        // new data arrives.
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
        getRedPackages(page, type, true);
    }

    private void getMoreData() {
        // page is not changed here; it moves only in the success callback. If page is 3, this
        // requests page 4, and a failure leaves page at 3 so the next attempt asks for 4 again.
        getRedPackages(page + 1, type, false);
    }

    /**
     * The type parameter shadows the field of the same name. isInit is final so the anonymous
     * observer can read it.
     */
    private void getRedPackages(int requestPage, String type, final boolean isInit) {
        MyHttpService.getRedPackageList(requestPage, type)
                .compose(RxSchedulers.<KGRedPackageResponse>compose())
                .compose(this.<KGRedPackageResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGRedPackageResponse>() {
                    @Override
                    protected void success(KGRedPackageResponse lists) {

                        // A null payload is handled the same way as a failed request.
                        if (lists.getPayload() != null) {
                            if (isInit) {
                                RedPackageListFragment.this.page = 1;
                            } else {
                                RedPackageListFragment.this.page++;
                            }
                            RedPackageBean bean = lists.getPayload();
                            fillContentView(isInit, bean.getData());
                        } else {
                            if (isInit) {
                                adapter.setReloadView(reloadView);
                            } else {
                                adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                            }
                        }
                    }

                    @Override
                    protected void failed(KGRedPackageResponse redPackageResponse) {
                        // Message and status are joined with no separator into one short toast.
                        ToastUtils.showShort(redPackageResponse.getMessage() + redPackageResponse.getStatus());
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
                        // Stops the pull-to-refresh spinner started in getInitData.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
