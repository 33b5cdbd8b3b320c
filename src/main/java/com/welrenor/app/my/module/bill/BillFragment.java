/*
 * Shows a paged bill list with pull-to-refresh, load-more, a back-to-top bar and a filter panel.
 * getInitData resets to page 1 and calls getBills, whose first-page response also refills the type
 * and time-span option grids; getMoreData advances the page, and a failed load rolls it back. The
 * panel's confirm button turns the checked options into typeID and typeTime, which later requests
 * send, then reloads from page 1. page, typeID and typeTime are the state shared between these
 * calls.
 */
package com.welrenor.app.my.module.bill;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.RCVUtil;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.bean.BillBean;
import com.welrenor.app.my.model.entity.BillEntity;
import com.welrenor.app.my.model.entity.StretchEntity;
import com.welrenor.app.my.model.entity.TypeEntity;
import com.welrenor.app.my.module.bill.adapter.BillAdapter;
import com.welrenor.app.my.module.bill.adapter.BillSwitchAdapter;
import com.welrenor.app.my.module.bill.adapter.BillSwitchAdapter.BillSwitchModel;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.app.my.net.response.KGBillResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Same key that BillActivity reads from its intent; here it names the fragment argument.
     */
    private static final String PARAMS_TYPE_ID = "type_id";

    /**
     * The 1-based page of the latest request. It is reset to 1 on refresh, incremented on
     * load-more, and decremented again when that load fails.
     */
    private int page = 1;
    private LinearLayout floatBar;
    private ImageView ivToTop;
    private BillAdapter adapter;
    private List<BillEntity> datas;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View reloadView;

    private TextView load_error_action;
    private TextView load_error_tip;

    private View llBillFilterLayout;//切换
    private TextView tvRight;
    private TextView tvConfirm;
    private GridView gvBillType;
    private GridView gvBillStretch;

    private BillSwitchAdapter mBillTypeAdapter;
    private BillSwitchAdapter mBillStretchAdapter;

    /**
     * These back the two filter grids. They are filled from the search block of a first-page
     * response, and onConfirm reads their checked entries.
     */
    private List<BillSwitchModel> mBillTypeList = new ArrayList<>();
    private List<BillSwitchModel> mBillStretchList = new ArrayList<>();

    /**
     * Type filter sent with each request. It starts as the value passed to newInstance and is
     * replaced or cleared by onConfirm.
     */
    private String typeID;
    /**
     * Time-span filter sent with each request; null sends none. onConfirm sets it from the first
     * checked span.
     */
    private String typeTime;

    /**
     * The id goes into the arguments bundle, so Android restores it with the fragment and
     * preCreate reads it back.
     */
    static BillFragment newInstance(String typeID) {
        BillFragment fragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_TYPE_ID, typeID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isSettingToolbar() {
        return true;
    }

    @Override
    protected boolean isSettingStatusbar() {
        return true;
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    protected void preCreate(){
        Bundle bundle = getArguments();
        // With no arguments, typeID stays null and the first request carries no type filter.
        if (bundle != null) {
            typeID = bundle.getString(PARAMS_TYPE_ID);
            Log.d(TAG, PARAMS_TYPE_ID + "=" + typeID);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_bill;
    }

    @Override
    protected void initView(View view) {
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        tvConfirm.setOnClickListener(this);

        load_error_action = (TextView) view.findViewById(R.id.load_error_action);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        floatBar = (LinearLayout) view.findViewById(R.id.ll_float_bar);
        ivToTop = (ImageView) view.findViewById(R.id.iv_to_top);
        llBillFilterLayout = view.findViewById(R.id.llBillFilterLayout);
        gvBillType = (GridView) view.findViewById(R.id.gvBillType);
        gvBillStretch = (GridView) view.findViewById(R.id.gvBillStretch);
    }

    @Override
    protected void initData() {
        // The adapters keep these exact list objects, so getBills must clear and refill them
        // rather than assign new lists, or the grids and list would stop seeing updates.
        datas = new ArrayList<>();
        mBillTypeList = new ArrayList<>();
        mBillStretchList = new ArrayList<>();
        adapter = new BillAdapter(getContext(), datas, true);
        mBillTypeAdapter = new BillSwitchAdapter(getContext(), mBillTypeList, true);
        mBillStretchAdapter = new BillSwitchAdapter(getContext(), mBillStretchList, false);
        gvBillType.setAdapter(mBillTypeAdapter);
        gvBillStretch.setAdapter(mBillStretchAdapter);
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
        // It is inflated without attaching so the adapter can show it as the whole-list
        // placeholder when a first page fails or comes back empty. Its retry action is hidden, so
        // recovery is by pull-to-refresh.
        reloadView = LayoutInflater.from(getContext()).inflate(R.layout.rcv_reload_layout,(ViewGroup) recyclerView.getParent(),false);
        load_error_action = (TextView) reloadView.findViewById(R.id.load_error_action);
        load_error_action.setVisibility(View.GONE);
        load_error_tip = (TextView) reloadView.findViewById(R.id.load_error_tip);
        load_error_tip.setText("暂无资产明细");
        adapter.setLoadingView(R.layout.rcv_load_loading_layout);
        // isReload is ignored. A scroll to the end and a retry both call getMoreData, and after a
        // failure the rolled-back page makes the retry ask for the same page again.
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
        // Shows floatBar once scrolling stops with position 8 or later fully visible. onScrolled
        // keeps that position current, and onScrollStateChanged acts only when idle.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int[] lastCompletelyVisiblePositions;
            private int lastCompletelyVisibleItemPosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: if scrolling stops with position 10 as the last fully shown row,
                    // the bar appears; if it stops with position 5 last, the bar hides.
                    if (visibleItemCount > 0 && lastCompletelyVisibleItemPosition >= 8) {
                        floatBar.setVisibility(View.VISIBLE);
                    }else{
                        floatBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so the grid check has to come
                // before the linear one. With the LinearLayoutManager set above, only the last
                // branch runs.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    // Sized to the span count once and reused on every later scroll event.
                    if (lastCompletelyVisiblePositions == null) {
                        lastCompletelyVisiblePositions = new int[manager.getSpanCount()];
                    }
                    manager.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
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
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // The first load runs only after the adapter, views and listeners are wired, so its
        // results and spinner have somewhere to show.
        getInitData();
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_right){
            switchFilterView();
        }else if(v.getId()==R.id.btn_confirm){
            onConfirm();
        }
    }

    private void getInitData() {
        // Clearing the adapter and its reload view first makes a refresh start from an empty list.
        // The spinner shown here is turned off in the observer's complete callback.
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.clear();
        adapter.removeReloadView();
        getBills(true);
    }

    private void getMoreData() {
        // Advanced before the request; getBills steps it back on failure so the next attempt
        // re-requests this page.
        page++;
        getBills(false);
    }

    /**
     * isInit chooses how a failure is shown: the full reload view on a first page, or a failed
     * footer when loading more. The request is dropped when the view is destroyed.
     */
    private void getBills(final boolean isInit){
        // page, typeID and typeTime are read at the moment of the call, so changes made while it
        // is in flight affect only later requests.
        MyHttpService.getBillList(page,typeID,typeTime)
                .compose(RxSchedulers.<KGBillResponse>compose())
                .compose(this.<KGBillResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGBillResponse>(){
                    @Override
                    protected void success(KGBillResponse response) {
                        // A missing payload is handled exactly like a failed or errored request.
                        if(response.getPayload()==null){
                            if(isInit){
                                adapter.setReloadView(reloadView);
                            }else{
                                // Example: loading page 3 returns no payload, page drops back to
                                // 2, and the next load-more asks for page 3 again.
                                page--;
                                adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                            }
                        }else{
                            BillBean bean = response.getPayload();

                            // Only a first-page response rebuilds the filter options, so paging
                            // leaves the grids alone. Each list is cleared first so options are
                            // not duplicated.
                            if (isInit) {
                                mBillTypeList.clear();
                                for(TypeEntity searchEntity : bean.getSearch().getType()){
                                    mBillTypeList.add(new BillSwitchModel(searchEntity.getName(),searchEntity.getType_id()));
                                }
                                mBillTypeAdapter.notifyDataSetChanged();

                                mBillStretchList.clear();
                                for(StretchEntity stretchBean : bean.getSearch().getStretch()){
                                    mBillStretchList.add(new BillSwitchModel(stretchBean.getName(),stretchBean.getStretch_id()));
                                }
                                mBillStretchAdapter.notifyDataSetChanged();
                            }

                            fillContentView(bean.getData(),isInit);
                        }
                    }

                    @Override
                    protected void failed(KGBillResponse response) {
                        // The toast shows the server message with the status appended directly
                        // after it.
                        ToastUtils.showShort(response.getMessage()+response.getStatus());
                        if(isInit){
                            adapter.setReloadView(reloadView);
                        }else{
                            page--;
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                        if(isInit){
                            adapter.setReloadView(reloadView);
                        }else{
                            page--;
                            adapter.setLoadFailedView(R.layout.rcv_load_failed_layout);
                        }
                    }

                    @Override
                    protected void complete() {
                        // Ends the refresh spinner started in getInitData.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void fillContentView(List<BillEntity> index_data, boolean isInit){
        // An empty first page shows the reload placeholder. An empty later page shows the
        // end-of-list footer instead and keeps the advanced page.
        if (EmptyUtils.isEmpty(index_data)) {
            if(isInit){
                adapter.setReloadView(reloadView);
            }else{
                adapter.setLoadFailedView(R.layout.rcv_load_end_layout);
            }
        } else {
            if (isInit) {
                adapter.setNewData(index_data);
            } else {
                adapter.setLoadMoreData(index_data);
            }
        }
    }

    /**
     * Toggles the filter panel and swaps the toolbar label between its filter and cancel texts.
     * onConfirm also calls it to close the panel.
     */
    public void switchFilterView(){
        if( llBillFilterLayout .getVisibility()==View.VISIBLE){
            llBillFilterLayout .setVisibility(View.GONE);
            tvRight.setText(R.string.my_activity_bill_filter);
        }else{
            llBillFilterLayout .setVisibility(View.VISIBLE);
            tvRight.setText(R.string.my_activity_bill_filter_cancel);
        }
    }

    /**
     * Rebuilds both filters from the checked grid entries and reloads from page 1. Checked type
     * values 2 and 5 give typeID "2,5". With no type checked, typeID becomes null, which also
     * drops the id first passed in from the activity.
     */
    public void onConfirm() {
        switchFilterView();
        //过滤类型
        String types = "";
        for (BillSwitchModel switchModel : mBillTypeList) {
            if (switchModel.isChecked) {
                // A comma is added only before the second and later values, so the joined text has
                // no leading or trailing separator.
                if (!TextUtils.isEmpty(types)) {
                    types += ",";
                }
                types += switchModel.typeValue;
            }
        }
        if (!TextUtils.isEmpty(types)) {
            typeID = types;
        }else{
            typeID = null;
        }
        //过滤时间段
        typeTime = null;
        // Only the first checked span is used, even if several are checked.
        for (BillSwitchModel switchModel : mBillStretchList) {
            if (switchModel.isChecked) {
                typeTime = String.valueOf(switchModel.typeValue);
                break;
            }
        }
        getInitData();
    }
}
