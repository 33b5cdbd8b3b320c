/*
 * Shows the one-second product list, loaded page by page from QGHttpService.getOneSecond.
 * getInitData runs when the view is created, on pull-to-refresh and from the reload button; it
 * resets page to 1, clears the adapter and requests page 1. The adapter's load-more callback
 * requests page + 1 through getMoreData. A response with a payload advances page and sends the
 * rule to KGOneRuleView, on the first page only. It also flattens the sessions into
 * TransOneSecondEntity rows for OneSecondProductAdapter. A scroll listener shows the float bar
 * once the list rests at position 8 or beyond, and the to-top button scrolls back to the start.
 */
package com.welrenor.app.qianggou.module.one;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.RCVUtil;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnItemClickListener;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.extension.share.SharePopupWindow;
import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.bean.OneSecondBean;
import com.welrenor.app.qianggou.model.entity.OneSecondEntity;
import com.welrenor.app.qianggou.model.entity.OneSecondItemEntity;
import com.welrenor.app.qianggou.model.entity.RuleEntity;
import com.welrenor.app.qianggou.model.entity.TransOneSecondEntity;
import com.welrenor.app.qianggou.module.one.adapter.OneSecondProductAdapter;
import com.welrenor.app.qianggou.net.QGHttpService;
import com.welrenor.app.qianggou.net.response.KGOneSecondResponse;
import com.welrenor.app.qianggou.view.KGOneRuleView;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class OneSecondFragment extends BaseFragment {
    /**
     * Last page that came back with a payload. getMoreData asks for page + 1 and only success
     * stores the change, so a failed request keeps page and the next load-more retries it.
     * Example: after pages 1 and 2, page is 2, and a failed page-3 request is asked for again as
     * 3.
     */
    private int page = 1;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private OneSecondProductAdapter adapter;
    private TextView load_error_action;
    private View reloadView;
    private RelativeLayout rl_root;
    private KGOneRuleView kgOneRuleView;
    private LinearLayout floatBar;
    private ImageView ivToTop;

    @Override
    protected int bindLayout() {
        return R.layout.qg_fragment_one_second;
    }

    @Override
    protected void initView(View view) {
        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        kgOneRuleView = (KGOneRuleView) view.findViewById(R.id.kg_one_rule);
        floatBar = (LinearLayout) view.findViewById(R.id.ll_float_bar);
        ivToTop = (ImageView) view.findViewById(R.id.iv_to_top);
    }

    @Override
    protected void initData() {
        // Starts with no data; fillProductView later supplies rows through setNewData or
        // setLoadMoreData.
        adapter = new OneSecondProductAdapter(getContext(), null, true);
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInitData();
            }
        });

        // empty view
        adapter.setEmptyView(new View(getContext()));
        // reload view
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.rcv_reload_layout, (ViewGroup) recyclerView.getParent(), false);
        // Inflated once against the RecyclerView's parent without attaching, so it gets that
        // parent's layout params. The adapter shows it when a first-page load fails or yields no
        // rows, and its action restarts from page 1.
        load_error_action = (TextView) reloadView.findViewById(R.id.load_error_action);
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInitData();
            }
        });
        // loading view
        adapter.setLoadingView(R.layout.rcv_load_loading_layout);

        // load event
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(boolean isReload) {
                // isReload is ignored: retries and normal load-more both request the page after
                // the last loaded one.
                getMoreData();
            }
        });
        // on click
        adapter.setOnItemClickListener(new OnItemClickListener<TransOneSecondEntity>() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, TransOneSecondEntity data, int position) {
                // Rows whose item EmptyUtils treats as empty are ignored.
                if (EmptyUtils.isEmpty(data.getItem()))
                    return;

                // getScheme must be non-null. A scheme containing KGShareVC opens a share popup
                // centered on rl_root with the item's share data instead of routing.
                if (data.getItem().getScheme().contains("KGShareVC")) {
                    SharePopupWindow popupWindow = new SharePopupWindow(getContext(), data.getItem().getShare());
                    popupWindow.showAtLocation(rl_root, Gravity.CENTER, 0, 0);
                } else {
                    RouterUtils.open(getContext(), data.getItem().getScheme());
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // Only a vertical LinearLayoutManager is installed, so of the three branches in onScrolled
        // just the LinearLayoutManager one runs unless the manager is replaced.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The position comes from the last onScrolled call. Example: resting with
                    // position 10 fully visible shows the bar; scrolling back until position 5 is
                    // the last full one hides it.
                    if (visibleItemCount > 0 && lastCompletelyVisibleItemPosition >= 8) {
                        floatBar.setVisibility(View.VISIBLE);
                    } else {
                        floatBar.setVisibility(View.GONE);
                    }
                }
            }

            // Filled in onScrolled. It starts at 0, and findLastCompletelyVisibleItemPosition
            // gives -1 when no item is fully visible; both are below the threshold of 8.
            private int lastCompletelyVisibleItemPosition;
            private int[] lastCompletelyVisiblePositions;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    // Allocated once, sized to the span count, and reused on every later scroll
                    // event.
                    if (lastCompletelyVisiblePositions == null)
                        lastCompletelyVisiblePositions = new int[manager.getSpanCount()];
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
                // The float bar is re-evaluated when this scroll comes to rest.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInitData needs swipeRefreshLayout, adapter and reloadView already assigned by
        // initView and initListener.
        getInitData();
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.removeAllViews();
        super.onDestroyView();
    }

    private void getInitData() {
        // Order matters: page and the adapter are reset before the request, so rows from the
        // earlier list never mix with page 1. A leftover reload view is also removed before the
        // new result decides whether to show it again.
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
        getOneSecond(page, true);
    }

    private void getMoreData() {
        // page itself is left unchanged here; only a successful response advances it.
        getOneSecond(page + 1, false);
    }


    private void getOneSecond(int requestPage, final boolean isInit) {
        // The subscription is bound to DESTROY_VIEW, so it is disposed when the view is destroyed
        // and the callbacks below do not run against released views.
        QGHttpService.getOneSecond(requestPage).compose(RxSchedulers.<KGOneSecondResponse>compose())
                .compose(this.<KGOneSecondResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new HttpObserver<KGOneSecondResponse>() {
            @Override
            protected void success(KGOneSecondResponse t) {
                if (t.getPayload() != null) {
                    if (isInit) {
                        // Example: a load-more for page 3 that returns a payload moves page from 2
                        // to 3. page increments even when that payload has no rows, and
                        // fillProductView then ends the list with the load-end view.
                        page = 1;
                    } else {
                        page++;
                    }
                    OneSecondBean bean = t.getPayload();
                    fillRuleView(bean.getRule(), isInit);
                    fillProductView(bean.getIndex_data(), isInit);
                } else if (isInit) {
                    adapter.setReloadView(reloadView);
                } else {
                    adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                }
            }

            @Override
            protected void failed(KGOneSecondResponse t) {
                // The toast joins message and status with no separator.
                ToastUtils.showShort(t.getMessage() + t.getStatus());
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
                // Stops the spinner that getInitData turned on.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void fillRuleView(RuleEntity rule, boolean isInit) {
        // Runs only for the first page. When a refresh brings no rule, the previously bound rule
        // stays visible, because the view is never hidden here.
        if (!isInit || EmptyUtils.isEmpty(rule))
            return;
        kgOneRuleView.bind(rule);
        kgOneRuleView.setVisibility(View.VISIBLE);
    }

    private void fillProductView(List<OneSecondEntity> index_data, boolean isInit) {
        // An empty result on the first page is shown as the reload view; on later pages it marks
        // the end of the list.
        List<TransOneSecondEntity> datas = transOneSecondArray(index_data);
        if (EmptyUtils.isEmpty(datas)) {
            if (isInit) {
                adapter.setReloadView(reloadView);
            } else {
                adapter.setLoadEndView(R.layout.rcv_load_end_layout);
            }
            return;
        }
        if (isInit) {
            // setNewData replaces the list after a reset; setLoadMoreData appends to it.
            adapter.setNewData(datas);
        } else {
            adapter.setLoadMoreData(datas);
        }
    }

    // Flattens the sessions into one list; the first item of each session carries its header
    private List<TransOneSecondEntity> transOneSecondArray(List<OneSecondEntity> index_data) {
        // Returns null rather than an empty list when there are no sessions. A non-empty input
        // whose sessions all lack items yields an empty list, and fillProductView tests both cases
        // with EmptyUtils.isEmpty.
        if (EmptyUtils.isEmpty(index_data))
            return null;
        List<TransOneSecondEntity> list = new ArrayList<>();
        // Example: session A with items a1 and a2, B with none, and C with c1 give three rows.
        // They are a1 with A's header, a2 without one, and c1 with C's header; B and its header
        // are dropped.
        for (int i = 0; i < index_data.size(); i++) {
            OneSecondEntity oldEntity = index_data.get(i);
            if (EmptyUtils.isEmpty(oldEntity.getIndex_data())) {
                continue;
            }
            List<OneSecondItemEntity> oldItems = oldEntity.getIndex_data();
            for (int j = 0; j < oldItems.size(); j++) {
                TransOneSecondEntity newEntity = new TransOneSecondEntity();
                if (j == 0) {
                    newEntity.setHead(oldEntity.getStart_hours());
                }
                newEntity.setItem(oldItems.get(j));
                list.add(newEntity);
            }
        }
        return list;
    }
}
