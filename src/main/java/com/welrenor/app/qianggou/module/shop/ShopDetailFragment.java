/*
 * Shows one shop as a header above a two-column, paged product grid. The exparams JSON from the
 * fragment arguments supplies shop_id and plan_id for every request. getInitData restarts at page
 * 1 (on first view, pull-to-refresh or retry), and the adapter's load-more asks for the page after
 * the last one loaded. getShopInfo routes each response by isInit: the first page adds the header
 * and replaces the data, later pages append, and errors show either a full reload view or a failed
 * footer. A scroll listener reveals a floating back-to-top bar once the list rests far enough
 * down.
 */
package com.welrenor.app.qianggou.module.shop;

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

import com.google.gson.JsonObject;
import com.welrenor.app.base.ui.view.recyclerview.RCVUtil;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.gson.GsonUtils;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.product.ProductListRecyclerViewAdapter;
import com.welrenor.app.model.base.entity.IndexDataEntity;
import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.bean.ShopBean;
import com.welrenor.app.qianggou.model.entity.ShopEntity;
import com.welrenor.app.qianggou.net.QGHttpService;
import com.welrenor.app.qianggou.net.response.KGShopResponse;
import com.welrenor.app.qianggou.view.KGShopHeaderView;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class ShopDetailFragment extends BaseFragment {
    private static final String PARAMS_EXPARAMS = "exparams";

    private String exparams;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProductListRecyclerViewAdapter adapter;
    private TextView load_error_action;
    private View reloadView;

    private LinearLayout floatBar;
    private ImageView ivToTop;

    /**
     * Last page that loaded with a payload; load-more asks for page + 1 and only success advances
     * it.
     */
    private int page = 1;
    /**
     * Empty until initData parses them from exparams; both go into every shop request as query
     * parameters.
     */
    private String shopId = "";
    private String planId = "";

    /**
     * The raw exparams string travels in the fragment arguments, so preCreate can read it back
     * even when the system recreates the fragment.
     */
    static ShopDetailFragment newInstance(String exparams) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        ShopDetailFragment fragment = new ShopDetailFragment();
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
        return R.layout.qg_fragment_shop_detail;
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        floatBar = view.findViewById(R.id.ll_float_bar);
        ivToTop = view.findViewById(R.id.iv_to_top);
    }

    @Override
    protected void initData() {
        // Created here with no data because initListener configures it and attaches it to the
        // RecyclerView.
        adapter = new ProductListRecyclerViewAdapter(getContext(), null, true, true);
        // exparams is expected to be a JSON object string; for example
        // {"shop_id":"12","plan_id":"3"} gives shopId "12" and planId "3".
        JsonObject jsonObj = GsonUtils.str2Obj(exparams);
        shopId = GsonUtils.getPropertyFromObj(jsonObj, "shop_id");
        planId = GsonUtils.getPropertyFromObj(jsonObj, "plan_id");
    }

    @Override
    protected void initListener() {
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInitData();
            }
        });

        // A blank empty view means an empty list shows nothing; failures are shown through
        // reloadView instead.
        adapter.setEmptyView(new View(getContext()));
        // Inflated against the RecyclerView's parent only for layout params, and not attached; the
        // adapter shows it when setReloadView is called.
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.rcv_reload_layout, (ViewGroup) recyclerView.getParent(), false);
        load_error_action = reloadView.findViewById(R.id.load_error_action);
        // Retry reruns the whole first-page load rather than the failed page.
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInitData();
            }
        });

        adapter.setLoadingView(R.layout.rcv_load_loading_layout);

        // Every load-more request fetches the next page; the useEmpty flag is ignored.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean useEmpty) {
                getMoreData();
            }
        });

        recyclerView.setAdapter(adapter);

        // With span count 2, view types 2 and 14 return 1, so two of them sit side by side, while
        // any other type returns 2 and fills the row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);

                // 商品条目占一列，其余占满整行
                if (type == 2 || type == 14) {
                    return 1;
                } else {
                    return gridLayoutManager.getSpanCount();
                }

            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so the grid check has to come
                // before the linear one or the wrong branch would match.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Allocated once, sized by the span count, and reused on later scroll events.
                    if (lastCompletelyVisiblePositions == null) {
                        lastCompletelyVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
                    //得到最大的可见数据下标
                    lastCompletelyVisibleItemPosition = RCVUtil.findMax(lastCompletelyVisiblePositions);
                } else if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    //获取最后一个可见view的位置
                    lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取最后一个可见view的位置
                    lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                }
            }

            // Refreshed on every scroll callback and read when scrolling stops; it is -1 when no
            // item is fully visible.
            private int lastCompletelyVisibleItemPosition;
            private int[] lastCompletelyVisiblePositions;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The bar is updated only when scrolling comes to rest. For example, with position
                // 10 fully visible it shows, and with position 5 it hides. Positions count every
                // adapter row.
                int visibleItemCount = layoutManager.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//静止
                    if (visibleItemCount > 0 && lastCompletelyVisibleItemPosition >= 8) {
                        floatBar.setVisibility(View.VISIBLE);
                    } else {
                        floatBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInitData uses swipeRefreshLayout and adapter, so it relies on both being set up by
        // the time the view is created.
        getInitData();
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Starts from a clean list: the page is reset, rows are cleared and any reload view is removed
     * before page 1 is requested. The spinner shown here is hidden by complete().
     */
    private void getInitData() {
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
        getShopInfo(page, true);
    }

    private void getMoreData() {
        getShopInfo(page + 1, false);
    }

    /**
     * isInit separates a first-page load from a load-more. It decides how page moves, whether the
     * header is added, and whether a failure shows the full reload view or a footer. The
     * subscription is disposed when the view is destroyed, so its callbacks don't touch views
     * after onDestroyView.
     */
    private void getShopInfo(final int requestPage, final boolean isInit) {
        QGHttpService.getShop(requestPage, shopId, planId)
                .compose(RxSchedulers.<KGShopResponse>compose())
                .compose(ShopDetailFragment.this.<KGShopResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGShopResponse>() {
                    @Override
                    protected void success(KGShopResponse response) {
                        if(response.getPayload() != null){
                            if (isInit) {
                                // page changes only on success, so a failed load-more keeps it.
                                // For example, after page 2 loads, a failed request for page 3
                                // leaves page at 2, and the next attempt asks for 3 again.
                                page = 1;
                            } else {
                                page++;
                            }

                            ShopBean shopBean = response.getPayload();
                            fillShopView(shopBean.getShop(), isInit);
                            fillShopProductView(shopBean.getIndex_data(), isInit);
                        }else{
                            if (isInit) {
                                adapter.setReloadView(reloadView);
                            } else {
                                adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                            }
                        }
                    }

                    @Override
                    protected void failed(KGShopResponse response) {
                        // Message and status are joined with no separator.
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
                        // Hides the spinner started by getInitData; this has no visible effect
                        // after a load-more that never showed it.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * The header is added only for the first page and a non-empty shop, so load-more pages never
     * stack extra headers.
     */
    private void fillShopView(ShopEntity shopEntity, boolean isInit) {
        if (isInit && !EmptyUtils.isEmpty(shopEntity)) {
            KGShopHeaderView shopHeaderView = new KGShopHeaderView(getContext());
            shopHeaderView.bind(shopEntity);
            adapter.addHeaderView(shopHeaderView);
        }
    }

    private void fillShopProductView(List<IndexDataEntity> indexDataEntities, boolean isInit) {
        // An empty list on page 1 shows the reload view; on later pages it marks the end of the
        // list.
        if (EmptyUtils.isEmpty(indexDataEntities)) {
            if (isInit) {
                adapter.setReloadView(reloadView);
            } else {
                adapter.setLoadEndView(R.layout.rcv_load_end_layout);
            }
        } else {
            if (isInit) {
                // The first page replaces the adapter's data, while later pages are appended.
                adapter.setNewData(indexDataEntities);
            } else {
                adapter.setLoadMoreData(indexDataEntities);
            }
        }
    }

}
