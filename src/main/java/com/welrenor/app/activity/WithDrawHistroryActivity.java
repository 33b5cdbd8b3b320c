/*
 * Lists the user's withdrawal records page by page in a pull-to-refresh list backed by mData.
 * Pulling down resets to page 1 and clears the rows, and pulling up asks for the next page; each
 * successful reply appends its records. An empty page switches the list to pull-from-start only,
 * so no further pages are requested until the next pull-down restores both directions. A transport
 * failure rolls the page counter back so the same page is requested again.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.adapter.WithdrawHistoryAdapter;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGUserExchangeLogResponse;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawHistroryActivity extends Activity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    PullToRefreshListView lvHistory;

    WithdrawHistoryAdapter adapter;

    List<KGUserExchangeLogResponse.PayloadBean.DataBean> mData;
    /**
     * One-based page number sent with each request. It is raised before a pull-up request and
     * lowered again if that request fails.
     */
    int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);
        lvHistory = (PullToRefreshListView) findViewById(R.id.lvHistory);
        lvHistory.setOnRefreshListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        mData = new ArrayList<>();
        // After being handed to the adapter, mData is only changed in place and never reassigned,
        // with notifyDataSetChanged after each change.
        adapter = new WithdrawHistoryAdapter(this, mData);
        // BOTH enables pull-down to refresh and pull-up to load more.
        lvHistory.setMode(PullToRefreshBase.Mode.BOTH);
        lvHistory.setAdapter(adapter);
        getAlipayExchange();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPage = 1;
        // Cleared before the request so the page 1 reply replaces the old rows instead of
        // extending them.
        mData.clear();
        adapter.notifyDataSetChanged();
        // Restores pull-up in case an earlier empty page turned it off.
        lvHistory.setMode(PullToRefreshBase.Mode.BOTH);
        getAlipayExchange();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ++mPage;
        getAlipayExchange();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    void getAlipayExchange() {
        KGAPI.getAPI().getAlipayExchange(mPage).enqueue(new Callback<KGUserExchangeLogResponse>() {
            @Override
            public void onResponse(Call<KGUserExchangeLogResponse> call, Response<KGUserExchangeLogResponse> response) {
                // Called first in both callbacks so the refresh indicator stops whatever the
                // outcome.
                lvHistory.onRefreshComplete();
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(WithDrawHistroryActivity.this, response);
                } else {
                    KGUserExchangeLogResponse body = response.body();
                    if (body == null) {
                        KGToast.makeText(WithDrawHistroryActivity.this, "请求失败!").show();
                    } else {
                        if (!body.IsSucceed()) {
                            KGToast.makeText(WithDrawHistroryActivity.this, body.getMessage()).show();
                        } else {
                            // For example, if page 3 comes back empty, pull-up is disabled and
                            // mPage stays at 3 until a pull-down resets it.
                            if (body.getPayload().getData() == null || body.getPayload().getData().size() == 0) {
                                lvHistory.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                mData.addAll(body.getPayload().getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KGUserExchangeLogResponse> call, Throwable t) {
                lvHistory.onRefreshComplete();
                // Undoes the increment from onPullUpToRefresh; page 1 is never lowered to 0.
                if (mPage > 1) {
                    --mPage;
                }
                t.printStackTrace();
                KGToast.makeText(WithDrawHistroryActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }

}
