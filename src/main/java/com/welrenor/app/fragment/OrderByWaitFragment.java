/*
 * Lists the user's waiting orders in a pull-to-refresh list fed five at a time by KGAPI's
 * getWaitOrderList, and lets the user open or delete an order. Paging works like the history list:
 * pull-down resets page and clears mData, pull-up raises page, successful replies append to mData,
 * and failures step page back by one but not below 1. Row clicks and the adapter's onDetail
 * callback both lead to showOrderDetail, which opens the order page through the Alibaba trade
 * ItemService. onDel sends deleteOrder, and after any parsed reply the list is rebuilt from page
 * 1.
 */
package com.welrenor.app.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.welrenor.app.adapter.OrderWaitAdapter;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGDeleteOrderResponse;
import com.welrenor.app.net.resp.KGWaitOrderListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderByWaitFragment extends BaseFragment implements OrderWaitAdapter.Callback, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    static final String TAG = OrderByWaitFragment.class.getSimpleName();

    FrameLayout flEmptyView;
    PullToRefreshListView lvOrder;
    TextView tvEmptyMessage;

    OrderWaitAdapter adapter;
    /**
     * Shared by reference with the adapter, so every change here must be followed by
     * notifyDataSetChanged to show.
     */
    List<KGWaitOrderListResponse.PayloadBean.DataBean> mData;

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
        adapter = new OrderWaitAdapter(getContext(), mData);
        // Registers this fragment so the adapter's row actions reach onDetail and onDel.
        adapter.setCallback(this);
        lvOrder.setMode(PullToRefreshBase.Mode.BOTH);
        lvOrder.setAdapter(adapter);
        lvOrder.setOnRefreshListener(this);
        lvOrder.setOnItemClickListener(this);
        lvOrder.setEmptyView(flEmptyView);

        getWaitOrderList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(TAG, "onItemClick:" + position);
        // The click position counts the list's leading header row, so it is shifted down by one to
        // index the adapter; the first order arrives as position 1 and reads item 0.
        KGWaitOrderListResponse.PayloadBean.DataBean bean = adapter.getItem(position - 1);
        showOrderDetail(bean);
    }


    public void showOrderDetail(KGWaitOrderListResponse.PayloadBean.DataBean bean) {
        Log.d(TAG, "showOrderDetail");
        // Orders with order_status 5 open nothing; for every other status the detail URL is built
        // from order_sn.
        if (bean.getOrder_status() != 5) {
            String orderURL = "http://h5.m.taobao.com/mlapp/odetail.html?bizOrderId=" + bean.getOrder_sn();

            // The callback only logs: success is logged, a failed order-status query is also
            // reported to Umeng analytics, and other failure codes are logged as a cancellation;
            // the list is not reloaded.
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
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // Results are appended later, so the old rows must go first or page 1 would repeat; the
        // list stays empty if the reload fails.
        mData.clear();
        adapter.notifyDataSetChanged();
        getWaitOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // No upper bound is checked; a page past the end appends nothing.
        page += 1;
        getWaitOrderList();
    }

    @Override
    public void onDetail(KGWaitOrderListResponse.PayloadBean.DataBean dataBean) {
        Log.d(TAG, "onDetail");
        showOrderDetail(dataBean);
    }

    @Override
    public void onDel(KGWaitOrderListResponse.PayloadBean.DataBean dataBean) {
        Log.d(TAG, "onDel");
        deleteOrder(dataBean.getOrder_id());
    }


    private void getWaitOrderList() {

        KGAPI.getAPI().getWaitOrderList(page, limit).enqueue(new Callback<KGWaitOrderListResponse>() {
            @Override
            public void onResponse(Call<KGWaitOrderListResponse> call, Response<KGWaitOrderListResponse> response) {
                lvOrder.onRefreshComplete();
                if (!response.isSuccessful()) {
                    // Rolls back the pull-up increment, e.g. page 2 fails and returns to 1, so the
                    // next pull-up asks for 2 again; page 1 is left as is.
                    if (page > 1) page -= 1;
                    SystemUtil.showErrerMessage(getContext(), response);
                    return;
                }

                KGWaitOrderListResponse resp = response.body();
                if (resp == null) {
                    if (page > 1) page -= 1;
                    KGToast.makeText(getContext(), "请求失败!").show();
                    return;
                }
                if (!resp.IsSucceed()) {
                    if (page > 1) page -= 1;
                    KGToast.makeText(getContext(), resp.getMessage()).show();
                    return;
                }
                // Set only after a successful reply, so the layout's own text shows until then.
                tvEmptyMessage.setText("您暂无待返订单!");
                mData.addAll(resp.getPayload().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<KGWaitOrderListResponse> call, Throwable t) {
                lvOrder.onRefreshComplete();
                if (page > 1) page -= 1;
                t.printStackTrace();
                KGToast.makeText(getContext(), SystemUtil.getErrerMessage(t)).show();
            }
        });
    }


    /**
     * Sends a delete for the given order id; once the reply parses and reports success, a result
     * of "ok" toasts success and anything else toasts failure, and both then reload the list.
     */
    private void deleteOrder(int id) {
        KGAPI.getAPI().deleteOrder(id).enqueue(new Callback<KGDeleteOrderResponse>() {
            @Override
            public void onResponse(Call<KGDeleteOrderResponse> call, Response<KGDeleteOrderResponse> response) {
                // Ends any running refresh indicator; page is not touched because a delete does
                // not move paging.
                lvOrder.onRefreshComplete();
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(getContext(), response);
                    return;
                }

                KGDeleteOrderResponse resp = response.body();
                if (resp == null) {
                    KGToast.makeText(getContext(), "请求失败!").show();
                    return;
                }
                if (!resp.IsSucceed()) {
                    KGToast.makeText(getContext(), resp.getMessage()).show();
                    return;
                }
                // The result string must equal "ok" exactly, case included, to count as deleted.
                if (resp.getPayload().getResult().equals("ok")) {
                    KGToast.makeText(getContext(), "删除成功!").show();
                }else {
                    KGToast.makeText(getContext(), "删除失败!").show();
                }
                // Whether or not the delete took effect, the list is rebuilt from page 1 to match
                // the server; without the clear, the reloaded page would be appended after the old
                // rows.
                page =1 ;
                mData.clear();
                adapter.notifyDataSetChanged();
                getWaitOrderList();
            }

            @Override
            public void onFailure(Call<KGDeleteOrderResponse> call, Throwable t) {
                // A network failure leaves the list and page unchanged, with only an error toast.
                lvOrder.onRefreshComplete();
                t.printStackTrace();
                KGToast.makeText(getContext(), SystemUtil.getErrerMessage(t)).show();
            }
        });
    }
}
