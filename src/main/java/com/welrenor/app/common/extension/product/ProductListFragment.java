/*
 * Shows paged product sections in a two-column grid, with pull-to-refresh, load-more, a reload
 * screen and a scroll-to-top bar. The request parameters arrive as the exparams string in the
 * arguments. preCreate reads them, initView finds the views, initData builds the adapter,
 * initListener wires everything to that adapter and those views, and onViewCreated starts the
 * first fetch. One page counter is shared by all loads: setInitData resets it to 1, and
 * fillContentView raises it after each non-empty page, which decides whether data replaces or
 * extends the list. When the parent fragment reports isReload, a refresh's response is posted
 * sticky on EventBus instead of shown, and setProductBean takes such data back in.
 */
package com.welrenor.app.common.extension.product;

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
import com.welrenor.app.common.R;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.gson.GsonUtils;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGCommonResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.model.base.bean.CommonProductBean;
import com.welrenor.app.model.base.entity.IndexDataEntity;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route("fragment.welrenor://KGListVC")
public class ProductListFragment extends BaseFragment {

    private TextView load_error_action;
    private View reloadView;
    private static final String PARAMS_EXPARAMS = "exparams";
    /**
     * Raw request parameters. When they parse as a JSON object, non-initial loads add a page field
     * to them.
     */
    private String exparams;
    /**
     * Parent fragment, if any; it supplies the empty-state text and the isReload switch.
     */
    private BaseFragment mParentFragment;
    private ProductListRecyclerViewAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout floatBar;
    private RecyclerView recyclerView;
    private ImageView ivToTop;
    /**
     * Page to request next. A value of 1 means nothing has loaded since the last reset, so
     * load-more stays idle.
     */
    private int page = 1;

    public static ProductListFragment newInstance(String exparams) {
        // Keeping the value in the arguments Bundle lets it survive the system re-creating the
        // fragment, since preCreate reads it back from there.
        Bundle args = new Bundle();
        args.putString(PARAMS_EXPARAMS, exparams);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void preCreate() {
        Bundle args = getArguments();
        if (args != null) {
            exparams = args.getString(PARAMS_EXPARAMS);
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
        // A parent, when present, must be a BaseFragment or this cast throws.
        if (getParentFragment() != null)
            mParentFragment = (BaseFragment) getParentFragment();
        // Starts with no data; pages arrive later through fillContentView.
        adapter = new ProductListRecyclerViewAdapter(getContext(), null, true);
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        //加载失败 重载view
        adapter.setEmptyView(new View(getContext()));
        // Inflated against the RecyclerView's parent for layout params but not attached. The
        // adapter shows it only when an initial load fails.
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.rcv_reload_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView load_error_tip = reloadView.findViewById(R.id.load_error_tip);
        // The default tip is replaced only when the parent supplies non-empty text.
        if (mParentFragment != null && !EmptyUtils.isEmpty(mParentFragment.getEmptyText()))
            load_error_tip.setText(mParentFragment.getEmptyText());
        load_error_action = reloadView.findViewById(R.id.load_error_action);
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        adapter.setLoadingView(R.layout.rcv_load_loading_layout);

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Fetches only after at least one page has arrived since the last reset, so the
                // footer does not request while the first load is still outstanding.
                if (page > 1)
                    getData();
            }
        });

        recyclerView.setAdapter(adapter);

        // Two spans. The lookup below sizes each row by the adapter's view type, so the view types
        // decide whether a section is half or full width.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // view types 2 and 14 take a single column, all others the full row
                return viewType == 2 || viewType == 14 ? 1 : gridLayoutManager.getSpanCount();
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Allocated once, sized to the span count, and reused on every scroll in the staggered
            // case.
            private int[] lastCompletelyVisiblePositions;
            // Last fully visible adapter position, updated on each scroll and read when scrolling
            // stops; it starts at 0.
            private int lastCompletelyVisibleItemPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int visibleItemCount = layoutManager.getChildCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The bar shows once scrolling stops with item 8 or later fully visible.
                    // Resting with item 10 fully visible shows it, and going back so only item 5
                    // is visible hides it. A -1 position also hides it.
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
                //最后一个可见的ITEM
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    if (lastCompletelyVisiblePositions == null) {
                        lastCompletelyVisiblePositions = new int[manager.getSpanCount()];
                    }
                    manager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
                    lastCompletelyVisibleItemPosition = RCVUtil.findMax(lastCompletelyVisiblePositions);
                } else if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) layoutManager;
                    lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                }
            }
        });

        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The log tag becomes the exparams string, so each list instance logs under its own
        // parameters. preCreate has already logged under the earlier tag.
        TAG = exparams;
        // Resets state and shows the spinner before the first fetch. That fetch goes through
        // getData, so it sends isInit false with page 1 added.
        setInitData();
        getData();
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh and the reload button both come here. isInit true sends exparams unchanged
     * and lets the response go to EventBus when the parent asks for it.
     */
    private void refresh() {
        setInitData();
        getProducts(true);
    }

    //下拉刷新初始化数据
    private void setInitData() {
        // page must be back at 1 before the next fetch, so that fillContentView's increment lands
        // on 2 and replaces the list instead of appending.
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
    }

    private void getData(){
        getProducts(false);
    }

    private String getExParams(boolean isInit) {
        // For example, exparams {"cid":"5"} with page 3 gives {"cid":"5","page":3}. A string that
        // GsonUtils.str2Obj cannot turn into an object is sent as is.
        JsonObject jsonObj = GsonUtils.str2Obj(exparams);
        if (jsonObj == null) {
            return exparams;
        }
        // Initial loads send the parameters untouched, without any page field.
        if (isInit) {
            return exparams;
        }
        jsonObj.addProperty("page", page);
        return jsonObj.toString();
    }

    private void getProducts(final boolean isInit) {
        // Results arrive on the threads set by RxSchedulers and are dropped once the view is
        // destroyed, so callbacks do not come after the views are gone.
        BaseHttpService.getProducts(getExParams(isInit))
                .compose(RxSchedulers.<KGCommonResponse>compose())
                .compose(this.<KGCommonResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGCommonResponse>() {
                    @Override
                    protected void success(KGCommonResponse response) {
                        // A null payload counts as a failed load, the same as a server failure or
                        // a network error.
                        if (response.getPayload() != null) {
                            //总分类 备案粘贴 初始化过才粘贴 其余的页面直接加载
                            if (isInit && mParentFragment != null && mParentFragment.isReload()) {
                                // The raw response goes out sticky, so a subscriber that registers
                                // later still receives it. This list shows nothing from it until
                                // setProductBean is called.
                                EventBus.getDefault().postSticky(response);
                            } else {
                                // The payload is an untyped Object, so it is serialized back to
                                // JSON and parsed again to get a CommonProductBean.
                                String data = GsonUtils.obj2Str(response.getPayload());
                                CommonProductBean productBean = GsonUtils.convertJson2Bean(data, CommonProductBean.class);
                                fillContentView(productBean.getIndex_data(), isInit);
                            }
                        } else {
                            loadFailed(isInit);
                        }
                    }

                    @Override
                    protected void failed(KGCommonResponse response) {
                        // The toast shows the message with the status appended directly, with no
                        // separator.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                        loadFailed(isInit);
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                        loadFailed(isInit);
                    }

                    @Override
                    protected void complete() {
                        // Stops the refresh spinner that setInitData started.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    //分类内的 备案处理
    public void setProductBean(CommonProductBean productBean) {
        // Treated as an initial load, so an empty list shows the full reload view rather than a
        // footer.
        fillContentView(productBean.getIndex_data(), true);
    }

    private void fillContentView(List<IndexDataEntity> datas, boolean isInit) {
        // An empty page leaves page unchanged, so any retry asks for the same page again.
        if (EmptyUtils.isEmpty(datas)) {
            loadFailed(isInit);
        } else {
            page++;
            // page was 1 before the increment, which means this is the first page since a reset.
            // After a refresh, 1 becomes 2 and the list is replaced; the next success moves 2 to 3
            // and appends.
            if (page == 2) {
                adapter.setNewData(datas);
            } else {
                adapter.setLoadMoreData(datas);
            }
        }
    }

    private void loadFailed(boolean isInit) {
        // An initial failure swaps the whole list for the reload view, whose button calls refresh.
        // A later page failure only shows a failed footer and keeps the loaded items.
        if (isInit)
            adapter.setReloadView(reloadView);
        else
            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
    }

}
