/*
 * Shows a paged product list for one routed tab. It reloads from page 1 on first view, on
 * pull-to-refresh or on the reload button, and appends the next page when the adapter asks for
 * more. getInitData and getMoreData both go through getProducts, whose callbacks move page only on
 * a response with a payload and hand the list to fillContentView, which keeps it only when its
 * version differs from curVersion. Failures show a reload view on a first load or a load-failed
 * footer on a later page. A scroll listener tracks the last fully visible row to show or hide a
 * back-to-top bar.
 */
package com.welrenor.app.pingou.module.pintuan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.base.ui.view.recyclerview.RCVUtil;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnItemClickListener;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.entity.PGProductEntity;
import com.welrenor.app.pingou.module.pintuan.adapter.PGProductAdapter;
import com.welrenor.app.pingou.net.PGHttpService;
import com.welrenor.app.pingou.net.response.KGMyPintunResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

@Route("fragment.welrenor://KGPGMySubListVC")
public class PintuanListFragment extends BaseFragment {
    private static final String PARAMS_EXPARAMS = "exparams";

    private String exparams;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView load_error_action;
    private View reloadView;
    private PGProductAdapter adapter;
    private LinearLayout floatBar;
    private ImageView ivToTop;
    /**
     * Version of the last accepted page; each reload resets it to an empty string so the new first
     * page is compared against a fresh value.
     */
    private String curVersion;
    /**
     * Last page that came back with a payload; load-more always requests page + 1 from this value.
     */
    private int page = 1;

    /**
     * Stores exparams in the arguments Bundle; preCreate reads it back into the field that every
     * request sends.
     */
    public static PintuanListFragment newInstance(String exparams) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);

        PintuanListFragment fragment = new PintuanListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void preCreate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exparams = bundle.getString(PARAMS_EXPARAMS);
            LogUtils.d(TAG, "exparams=" + exparams);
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
        // Created here because initListener configures this adapter and attaches it to the
        // recycler view.
        adapter = new PGProductAdapter(getContext(), null, true);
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
        // Inflated against the recycler view's parent only to get layout parameters and not
        // attached there; the adapter shows it through setReloadView.
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.rcv_reload_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView tip = (TextView) reloadView.findViewById(R.id.load_error_tip);
        tip.setText("亲，没有找到\n相关数据哦!");
        load_error_action = (TextView) reloadView.findViewById(R.id.load_error_action);
        // Retrying from the reload view restarts at page 1 rather than repeating a single page.
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInitData();
            }
        });
        adapter.setLoadingView(R.layout.rcv_load_loading_layout);
        // The isReload flag is not read, so a retry and a normal load-more both request page + 1.
        // Because page only advances on success, a retry asks for the same page again.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                getMoreData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<PGProductEntity>() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, PGProductEntity data, int position) {
                RouterUtils.open(getContext(), data.getScheme());
            }
        });
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 滑动停止时按位置显示或隐藏悬浮的返回顶部栏
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written by onScrolled and read when scrolling stops; it starts at 0, so the bar
            // stays hidden until a scroll has been recorded.
            private int lastCompletelyVisibleItemPosition;
            // Allocated lazily with one slot per span, and only when a staggered grid is in use.
            private int[] lastCompletelyVisiblePositions;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                // Visibility is decided only when scrolling settles, not during drags or flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: stopping with item 7 as the last fully visible row hides the bar,
                    // while stopping at item 8 or later shows it. visibleItemCount > 0 keeps it
                    // hidden when the list has no children.
                    if (visibleItemCount > 0 && (lastCompletelyVisibleItemPosition >= 8)) {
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

                // GridLayoutManager extends LinearLayoutManager, so the grid check must stay
                // before the linear one. This fragment installs a LinearLayoutManager, so the last
                // branch is the one taken. When no item is fully visible the finders return
                // RecyclerView.NO_POSITION (-1), which keeps the bar hidden.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (lastCompletelyVisiblePositions == null) {
                        lastCompletelyVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
                    // Reduces the per-span positions to one value with RCVUtil.findMax.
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
                // Once the scroll settles near the top, the idle check hides the bar again because
                // the last fully visible position drops below 8.
                recyclerView.smoothScrollToPosition(0);
            }
        });

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the first page request each time the view is created, so a recreated view reloads
        // from page 1.
        getInitData();
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.removeAllViews();
        super.onDestroyView();
    }

    private void getInitData() {
        // Resets paging and version before the request so that a refresh replaces the list rather
        // than adding to it. Clearing the adapter and removing reloadView keeps old rows and any
        // earlier error view off screen while the spinner runs.
        page = 1;
        curVersion = "";
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
        getProducts(page, exparams, true);
    }

    private void getMoreData() {
        // Leaves page untouched, because the success callback advances it. Example: with page 2
        // shown this requests 3; if that fails, page stays 2 and the next attempt asks for 3
        // again.
        getProducts(page + 1, exparams, false);

    }

    /**
     * Bound until DESTROY_VIEW, so responses arriving after the view is destroyed are dropped.
     */
    private void getProducts(int requestPage, String exparams, final boolean isInit) {
        // isInit is final because the anonymous observer captures it; for each response it decides
        // whether the result replaces the list or extends it.
        PGHttpService.getMyPintuan(requestPage, exparams)
                .compose(RxSchedulers.compose())
                .compose(this.<KGMyPintunResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGMyPintunResponse>() {
                    @Override
                    protected void success(KGMyPintunResponse response) {
                        // A null payload is handled like a failure, but an empty list still
                        // reaches fillContentView. page moves before the version check, so an
                        // empty later page also advances it. Example: page 2 shown, page 3 comes
                        // back empty, page becomes 3 and the load-end footer appears.
                        if (response.getPayload() != null) {
                            if (isInit) {
                                page = 1;
                            } else {
                                page++;
                            }
                            fillContentView(isInit, response.getPayload(), response.getVersion());
                        } else {
                            if (isInit) {
                                adapter.setReloadView(reloadView);
                            } else {
                                adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                            }
                        }
                    }

                    @Override
                    protected void failed(KGMyPintunResponse response) {
                        // The toast joins the server message and status with no separator.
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
                        // Stops the refresh spinner that getInitData turned on.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void fillContentView(boolean isInit, List<PGProductEntity> index_data, String version) {
        // A page is kept only when it has items and its version differs from the last accepted
        // one. Example: a reload sets curVersion to "", page 1 arrives with version "a" and is
        // shown. If page 2 also reports "a", it is treated as the end and the load-end footer is
        // shown in place of its items.
        if (!TextUtils.equals(version, curVersion) && !EmptyUtils.isEmpty(index_data)) {
            if (isInit) {
                adapter.setNewData(index_data);
            } else {
                adapter.setLoadMoreData(index_data);
            }
            curVersion = version;
        } else {
            // On a first load this shows reloadView, so an empty result looks the same as a failed
            // request.
            if (isInit) {
                adapter.setReloadView(reloadView);
            } else {
                adapter.setLoadEndView(R.layout.rcv_load_end_layout);
            }
        }
    }
}
