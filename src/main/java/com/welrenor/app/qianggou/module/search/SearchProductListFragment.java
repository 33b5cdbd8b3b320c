/*
 * A search-results fragment that loads products into a two-column grid and pages through them as
 * the user scrolls. A sticky SearchEvent delivered while the fragment is started supplies the
 * keyword. getSearchExparams merges that keyword into the JSON exparams string, and getProducts
 * requests page one. Reaching the list end runs getMoreData, which sends the same JSON with a
 * "page" property. Each response goes through fillContentView, which replaces or appends adapter
 * data or shows a reload, end or failed view. The exparams string and the page counter are shared
 * across calls: exparams keeps the keyword once merged, and page advances only when a response
 * carries a payload.
 */
package com.welrenor.app.qianggou.module.search;

import android.os.Bundle;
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

import com.chenenyu.router.annotation.Route;
import com.google.gson.JsonObject;
import com.welrenor.app.base.ui.view.recyclerview.RCVUtil;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.eventbus.SearchEvent;
import com.welrenor.app.common.extension.gson.GsonUtils;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGCommonResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.product.ProductListRecyclerViewAdapter;
import com.welrenor.app.model.base.bean.CommonProductBean;
import com.welrenor.app.model.base.entity.IndexDataEntity;
import com.welrenor.app.qianggou.R;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("fragment.welrenor://KGProductSearchListVC")
public class SearchProductListFragment extends BaseFragment {
    /**
     * JSON request parameters from the arguments. getSearchExparams writes the keyword back into
     * it, so later page requests also carry the keyword.
     */
    private String exparams;
    private static final String PARAMS_EXPARAMS = "exparams";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProductListRecyclerViewAdapter adapter;

    private LinearLayout floatBar;
    private ImageView ivToTop;

    private View reloadView;
    private TextView load_error_tip;
    private TextView load_error_action;
    /**
     * Last page loaded with a payload. getMoreData requests page + 1, and only the success
     * callback advances this, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private String keyword = "";
    /**
     * Compared by reference in onLoginEvent, so a new event with the same keyword still starts a
     * fresh search.
     */
    private SearchEvent searched;

    public static SearchProductListFragment newInstance(String exparams) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        SearchProductListFragment myFragment = new SearchProductListFragment();
        myFragment.setArguments(bundle);
        return myFragment;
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
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        floatBar = view.findViewById(R.id.ll_float_bar);
        ivToTop = view.findViewById(R.id.iv_to_top);
    }

    @Override
    protected void initData() {
        // initListener dereferences adapter, so this must run before it.
        adapter = new ProductListRecyclerViewAdapter(getContext(), null, true);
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
        // Inflated against the list's parent only for layout params (attachToRoot false). It is
        // handed to the adapter when a first page fails or is empty, and its action button re-runs
        // getInitData.
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.qg_view_rcv_reload_search, (ViewGroup) recyclerView.getParent(), false);
        load_error_tip = reloadView.findViewById(R.id.load_error_tip);
        load_error_action = reloadView.findViewById(R.id.load_error_action);

        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInitData();
            }
        });
        adapter.setLoadingView(R.layout.rcv_load_loading_layout);
        // reTry is ignored: a first attempt and a retry both request page + 1 of the last page
        // that succeeded.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean reTry) {
                getMoreData();
            }
        });
        recyclerView.setAdapter(adapter);

        /**
         * GridLayoutManager.SpanSizeLookup 能够控制每个item占列数的个数
         */
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //类型为2和14的item各占一列，其余类型占满整行
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 2 || itemViewType == 14) {
                    return 1;
                }
                // Reads the span count instead of hard-coding 2, so full-width items stay full
                // width if the count changes.
                return gridLayoutManager.getSpanCount();
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Written in onScrolled and read in onScrollStateChanged once scrolling settles.
            private int lastCompletelyVisibleItemPosition;
            private int[] lastCompletelyVisiblePositions;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: settling with position 9 fully visible shows the bar, and settling
                    // at 7 hides it. The child-count check hides the bar while the list is empty.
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
                //因为是多列瀑布流布局，要考虑多种情况
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    //获取每一列最后一个完全可见的item的position
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Allocated once, sized to the span count, and reused on every scroll
                    // callback.
                    if (lastCompletelyVisiblePositions == null) {
                        lastCompletelyVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
                    lastCompletelyVisibleItemPosition = RCVUtil.findMax(lastCompletelyVisiblePositions);

                } else if (layoutManager instanceof GridLayoutManager) {
                    lastCompletelyVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();

                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();

                }
            }
        });

        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once this scroll settles near the top, the position drops below 8 and the idle
                // check hides the float bar.
                recyclerView.smoothScrollToPosition(0);
            }
        });

    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events are handled only while started. Registering
        // redelivers the sticky event posted while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a page made after the search still gets its keyword; the event already searched
     * is not run again each time onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginEvent(SearchEvent event) {
        LogUtils.d("接收到：开始搜索事件");
        // Skips a null event, an empty keyword, or the very event already handled.
        if (EmptyUtils.isEmpty(event) || EmptyUtils.isEmpty(event.getKeyInput()) || event == searched) {
            return;
        }
        searched = event;
        keyword = event.getKeyInput();
        getInitData();

    }


    private void getInitData() {
        // Resets paging, shows the spinner, and clears old results and any reload view before the
        // first-page request, so a new search never mixes with old rows.
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
        getProducts(getSearchExparams(), true);
    }

    private void getMoreData() {
        getProducts(getExParams(page + 1), false);
    }

    private String getSearchExparams() {
        String url = exparams;
        JsonObject jsonObj = GsonUtils.str2Obj(exparams);
        // With an empty keyword, exparams is returned unchanged. Example: {"cat":1} with keyword
        // "shoes" becomes {"cat":1,"str":"shoes"} and is stored back; a later search replaces
        // "str" rather than adding a second one.
        if (jsonObj != null && !EmptyUtils.isEmpty(keyword)) {
            jsonObj.addProperty("str", keyword);
            exparams = jsonObj.toString();
            url = jsonObj.toString();
        }
        return url;
    }

    /**
     * The result is not written back into exparams. With page 1 loaded, getMoreData sends
     * {...,"page":2}, while a first-page request sends whatever page key exparams already had, or
     * none.
     */
    private String getExParams(int page) {
        String url = exparams;
        JsonObject jsonObj = GsonUtils.str2Obj(exparams);
        if (jsonObj != null) {
            jsonObj.addProperty("page", page);
            url = jsonObj.toString();
        }
        return url;
    }


    private void getProducts(String exparams, final boolean isInit) {
        LogUtils.d("exparams=" + exparams);

        // The binding ends the subscription when the view is destroyed, so callbacks do not touch
        // released views.
        BaseHttpService.getProducts(exparams)
                .compose(RxSchedulers.<KGCommonResponse>compose())
                .compose(this.<KGCommonResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGCommonResponse>() {
                    @Override
                    protected void success(KGCommonResponse response) {
                        // A response with no payload is handled like a failure: a reload view on
                        // the first page, or a failed footer when loading more.
                        if (response.getPayload() != null) {
                            if (isInit) {
                                // The only place page changes after a request. It also advances
                                // when the returned list is empty.
                                page = 1;
                            } else {
                                page++;
                            }
                            String payloadStr = GsonUtils.obj2Str(response.getPayload());
                            CommonProductBean bean = GsonUtils.convertJson2Bean(payloadStr, CommonProductBean.class);
                            fillContentView(bean.getIndex_data(), isInit);
                        } else {
                            if (isInit) {
                                load_error_tip.setText("亲，没有找到\n与“" + keyword + "”相关的抢购宝贝哦!");
                                adapter.setReloadView(reloadView);
                            } else {
                                adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                            }
                        }
                    }

                    @Override
                    protected void failed(KGCommonResponse response) {
                        // Message and status are joined with no separator.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                        if (isInit) {
                            load_error_tip.setText("亲，没有找到\n与“" + keyword + "”相关的抢购宝贝哦!");
                            adapter.setReloadView(reloadView);
                        } else {
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                        if (isInit) {
                            load_error_tip.setText("亲，没有找到\n与“" + keyword + "”相关的抢购宝贝哦!");
                            adapter.setReloadView(reloadView);
                        } else {
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }

                    }

                    @Override
                    protected void complete() {
                        // Stops the pull-to-refresh spinner that getInitData started.
                        swipeRefreshLayout.setRefreshing(false);
                    }


                });
    }

    private void fillContentView(List<IndexDataEntity> index_data, boolean isInit) {
        // An empty first page shows the no-results message with the reload view. An empty later
        // page shows the end footer instead.
        if (EmptyUtils.isEmpty(index_data)) {
            if (isInit) {
                load_error_tip.setText("亲，没有找到\n与“" + keyword + "”相关的抢购宝贝哦!");
                adapter.setReloadView(reloadView);
            } else {
                adapter.setLoadEndView(R.layout.rcv_load_end_layout);
            }
        } else {
            if (isInit) {
                // The first page replaces the data and later pages append, so a refresh never
                // repeats earlier rows.
                adapter.setNewData(index_data);
            } else {
                adapter.setLoadMoreData(index_data);
            }
        }
    }


}
