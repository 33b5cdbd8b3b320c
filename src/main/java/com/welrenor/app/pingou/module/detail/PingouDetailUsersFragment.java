/*
 * Shows a paged list of members for one plan id in a pull-to-refresh RecyclerView. The plan id
 * travels through the fragment arguments, written by newInstance and read in preCreate.
 * initListener wires the views from initView and the adapter from initData, so both must already
 * be set when it runs. A first-page load starts in onViewCreated, on swipe-to-refresh and on the
 * reload action, while the adapter's load-more callback asks for page + 1. Both paths go through
 * getPGMembers, whose callbacks compare a captured generation with loadGeneration, so only
 * responses of the latest first-page load touch the page counter, adapter or spinner.
 */
package com.welrenor.app.pingou.module.detail;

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
import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.entity.PGMemberEntity;
import com.welrenor.app.pingou.module.detail.adapter.PingouDetailUserAdapter;
import com.welrenor.app.pingou.net.PGHttpService;
import com.welrenor.app.pingou.net.response.KGPGMemberResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class PingouDetailUsersFragment extends BaseFragment {

    /**
     * Argument key: newInstance writes the plan id under it and preCreate reads it back.
     */
    private static final String PARAMS_PLAN_ID = "plan_id";

    private String planId;
    /**
     * Number of the last page taken into the list. getInitData resets it to 1, and a load-more
     * success moves it up by one. A failed load-more leaves it unchanged, so the next attempt asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Bumped on every first-page load, so responses of requests started before it are ignored.
     */
    private int loadGeneration;

    private RecyclerView recyclerView;
    private PingouDetailUserAdapter adapter;
    private LinearLayout floatBar;
    private ImageView ivToTop;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Inflated in initListener and handed to the adapter when the first page fails or comes back
     * empty; its action restarts a first-page load.
     */
    private View reloadView;
    private TextView load_error_action;
    /**
     * Package-private factory that stores the plan id in the arguments rather than a field, so
     * preCreate can read it whenever the fragment is created.
     */
    static PingouDetailUsersFragment newInstance(String planId) {
        PingouDetailUsersFragment fragment = new PingouDetailUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_PLAN_ID, planId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void preCreate() {
        // Without arguments planId stays null and is passed unchanged to the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            planId = bundle.getString(PARAMS_PLAN_ID);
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
        // Starts with no data and with the third argument true, which opens the adapter's
        // load-more support.
        adapter = new PingouDetailUserAdapter(getContext(), null, true);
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
        //设置无数据部分的视图
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.rcv_reload_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView reloadImage =(TextView) reloadView.findViewById(R.id.load_error_tip);
        reloadImage.setText("亲，没有找到\n相关数据哦!");
        //设置无数据的文本Action
         load_error_action = (TextView) reloadView.findViewById(R.id.load_error_action);
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInitData();
            }
        });
        adapter.setLoadingView(R.layout.rcv_load_loading_layout);
        // isReload is ignored, so the first trigger and a retry after setLoadFailedView both
        // request page + 1.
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

        // onScrolled records the last fully visible position, and onScrollStateChanged uses it
        // once scrolling stops to show or hide the float bar.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastCompletelyVisibleItemPosition;
            private int[] lastCompletelyVisiblePositions;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: stopping with item 8 (the ninth row) fully visible shows the bar,
                    // and stopping at position 5 hides it. Until the first onScrolled the position
                    // is 0, and a NO_POSITION result of -1 is also below 8.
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
                // GridLayoutManager is tested before LinearLayoutManager because it is a subclass
                // and would otherwise fall into the linear branch.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                    //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                    if (lastCompletelyVisiblePositions == null)
                        lastCompletelyVisiblePositions = new int[manager.getSpanCount()];
                    manager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
                    lastCompletelyVisibleItemPosition = RCVUtil.findMax(lastCompletelyVisiblePositions);

                } else if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();

                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                }
            }
        });
        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the smooth scroll settles at the top, the last visible position drops below
                // 8 and the idle callback hides the bar again.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created. Requests from an earlier view were bound to
        // DESTROY_VIEW and end with it.
        getInitData();
    }

    /**
     * Bumps the generation before requesting so any pending response, including an in-flight
     * load-more, is ignored. The list is cleared and the reload view removed before page 1 is
     * requested.
     */
    private void getInitData() {
        page = 1;
        loadGeneration++;
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
        getPGMembers(page,true);
    }

    private void getMoreData() {
        // Does not change page itself: with page 2 it asks for 3, and page becomes 3 only in
        // success.
        getPGMembers(page + 1,false);
    }

    private void getPGMembers(int requestPage, final boolean isInit) {
        // Bound to DESTROY_VIEW, so a response arriving after the view is destroyed is dropped.
        final int generation = loadGeneration;
        PGHttpService.getPGMembers(planId,requestPage)
                .compose(RxSchedulers.compose())
                .compose(this.<KGPGMemberResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGPGMemberResponse>() {

                    @Override
                    protected void success(KGPGMemberResponse response) {
                        // Example: a load-more starts at generation 1 and the user refreshes,
                        // making it 2. The late response sees 1 != 2 and returns, so an old page
                        // is not appended to the fresh list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A non-null but empty payload still counts as success. On load-more it
                        // moves page up and fillContentView shows the end view.
                        if (response.getPayload() != null) {
                            if(isInit){
                                page = 1;
                            }else {
                                page++;
                            }
                            List<PGMemberEntity> bean = response.getPayload();
                            fillContentView(isInit, bean);
                        } else {
                            if(isInit){
                                adapter.setReloadView(reloadView);
                            }else {
                                adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                            }
                        }
                    }

                    @Override
                    protected void failed(KGPGMemberResponse response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Message and status are joined with no separator.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                        if(isInit){
                            adapter.setReloadView(reloadView);
                        }else {
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }
                    }

                    @Override
                    protected void error(String msg) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        ToastUtils.showShort(msg);
                        if(isInit){
                            adapter.setReloadView(reloadView);
                        }else {
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }
                    }

                    @Override
                    protected void complete() {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Stops the spinner for both first-page and load-more requests. A stale
                        // generation skips it, leaving the newer load to stop the spinner itself.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * An empty first page shows the reload view with its no-data text, and an empty later page
     * shows the end view. Otherwise setNewData replaces the list on the first page and
     * setLoadMoreData appends to it.
     */
    private void fillContentView(boolean isInit,List<PGMemberEntity> index_data) {
        if (EmptyUtils.isEmpty(index_data)) {
            if (isInit) {
                adapter.setReloadView(reloadView);
            } else {
                adapter.setLoadEndView(R.layout.rcv_load_end_layout);
            }
        } else if (isInit) {
            adapter.setNewData(index_data);
        } else {
            adapter.setLoadMoreData(index_data);
        }
    }
}
