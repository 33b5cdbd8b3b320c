/*
 * Shows the user's history orders in a pull-to-refresh list that loads five at a time from KGAPI's
 * getHistoryOrder call. initViews wires the list, adapter and empty view and fetches the first
 * page. Pulling down resets page to 1 and clears mData, pulling up raises page, and both then call
 * getWaitOrderList, whose callback appends results to the shared mData list. Every failure path
 * rolls page back through restorePage so a failed load can be retried. showOrderDetail opens a
 * given order URL through the Alibaba trade ItemService and only logs or reports the outcome.
 */
package com.welrenor.app.fragment;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.adapter.OrderByHistoryAdapter;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGWaitOrderListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderByHistoryFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    static final String TAG = OrderByHistoryFragment.class.getSimpleName();

    PullToRefreshListView lvOrder;
    FrameLayout flEmptyView;
    TextView tvEmptyMessage;

    OrderByHistoryAdapter adapter;
    /**
     * Backing list shared by reference with the adapter; it is only cleared or appended to in
     * place, each time followed by notifyDataSetChanged, and never replaced.
     */
    List<KGWaitOrderListResponse.PayloadBean.DataBean> mData;

    /**
     * page is 1-based and moves with the pulls; limit fixes each request at 5 items.
     */
    int page = 1, limit = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews() {
        lvOrder = (PullToRefreshListView) findViewById(R.id.lvOrder);
        flEmptyView = (FrameLayout) findViewById(R.id.flEmptyView);
        tvEmptyMessage = (TextView) findViewById(R.id.tvEmptyMessage);


        mData = new ArrayList<>();
        adapter = new OrderByHistoryAdapter(getContext(), mData);
        // BOTH enables pull-down to reload and pull-up for the next page, routed to the two
        // OnRefreshListener2 methods below.
        lvOrder.setMode(PullToRefreshBase.Mode.BOTH);
        lvOrder.setAdapter(adapter);
        lvOrder.setOnRefreshListener(this);
        // The empty view shows whenever mData is empty, including during a reload after
        // onPullDownToRefresh has cleared it.
        lvOrder.setEmptyView(flEmptyView);

        getWaitOrderList();
    }

    public void showOrderDetail(final String orderURL) {
        Log.d(TAG, "showOrderDetail:" + orderURL);
        // The callback only logs: success is logged, a failed order-status query is also reported
        // to Umeng analytics, and any other failure code is logged as a cancellation; the list is
        // not refreshed in any case.
        AlibabaSDK.getService(ItemService.class).
                showPage(getActivity(), new TradeProcessCallback() {
                    @Override
                    public void onPaySuccess(TradeResult tradeResult) {
                        //电子付款成功时回调
                        Log.d(TAG, "onPaySuccess,支付成功");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //交易失败时回调

                        if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                            //订单状态查询失败时回调
                            String andcode = "确认交易订单失败! code = " + code + ", info = " + msg;
                            MobclickAgent.reportError(getContext(), andcode);
                            Log.e(TAG, "确认交易订单失败:" + msg);
                            return;
                        }
                        Log.e(TAG, "交易取消:" + msg);
                    }

                }, null, orderURL);

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // Results are appended, so without this clear page 1 would show twice; because the clear
        // comes before the request, the list stays empty if the reload fails.
        mData.clear();
        adapter.notifyDataSetChanged();
        getWaitOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // No upper bound is checked; a page past the end simply appends nothing.
        page += 1;
        getWaitOrderList();
    }


    /**
     * Undoes the pull-up increment after a failed load, e.g. page 3 fails, page goes back to 2,
     * and the next pull-up asks for 3 again; page 1 is never lowered.
     */
    private void restorePage() {
        if (page > 1) {
            page -= 1;
        }
    }

    private void getWaitOrderList() {

        KGAPI.getAPI().getHistoryOrder(page, limit).enqueue(new Callback<KGWaitOrderListResponse>() {
            @Override
            public void onResponse(Call<KGWaitOrderListResponse> call, Response<KGWaitOrderListResponse> response) {
                // Stops the refresh indicator first so it ends on every outcome, including the
                // early returns below.
                lvOrder.onRefreshComplete();
                if (!response.isSuccessful()) {
                    restorePage();
                    SystemUtil.showErrerMessage(getContext(), response);
                    return;
                }

                KGWaitOrderListResponse resp = response.body();
                if (resp == null) {
                    restorePage();
                    KGToast.makeText(getContext(), "请求失败!").show();
                    return;
                }
                if (!resp.IsSucceed()) {
                    restorePage();
                    KGToast.makeText(getContext(), resp.getMessage()).show();
                    return;
                }
                // Set only after a successful reply, so the layout's own text shows until then.
                tvEmptyMessage.setText("您暂无已返订单!");
                // Appending rather than replacing is what makes pull-up paging accumulate pages.
                mData.addAll(resp.getPayload().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<KGWaitOrderListResponse> call, Throwable t) {
                lvOrder.onRefreshComplete();
                restorePage();
                t.printStackTrace();
                KGToast.makeText(getContext(), SystemUtil.getErrerMessage(t)).show();
            }
        });
    }

}
