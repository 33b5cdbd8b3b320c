/*
 * Paged withdrawal history list: the first page loads in onCreate, pull-down reloads from page 1
 * and pull-up requests the next page, each through getAlipayExchange. mPage is state shared
 * between the pull handlers and the async callback, which rolls the page back on failure and
 * appends rows to mData on success; the list switches to pull-down only once a page comes back
 * empty.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.ToastUtil;
import com.welrenor.app.util.KGUtils;
import com.welrenor.app.adapter.ExchangeLogAdapter;
import com.welrenor.app.net.ApiService;
import com.welrenor.app.net.resp.KGUserExchangeLogResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现历史
 */

public class WithDrawHistoryActivity extends Activity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    PullToRefreshListView lvHistory;
    ExchangeLogAdapter adapter;
    /** 数据 */
    List<KGUserExchangeLogResponse.PayloadBean.DataBean> mData;

    /** 页码 */
    int mPage = 1;

    void getAlipayExchange() {
        // mPage is read when the request is built, so the pull handlers change it before calling
        // here.
        ApiService.getInstance().getUserExchangeLog(mPage).enqueue(new Callback<KGUserExchangeLogResponse>() {
            @Override
            public void onFailure(Call<KGUserExchangeLogResponse> call, Throwable t) {
                // Stops the pull spinner before anything else; onResponse does the same, so every
                // outcome ends the refresh.
                lvHistory.onRefreshComplete();
                // Undoes the increment made by onPullUpToRefresh so the next pull-up asks for the
                // same page again: a failed page 3 request leaves mPage at 2, and the next pull-up
                // retries 3. Page 1 is never decremented, keeping mPage at least 1.
                if (mPage > 1) mPage--;
                t.printStackTrace();
                ToastUtil.makeToast(WithDrawHistoryActivity.this, KGUtils.getErrorMessage(t)).show();
            }

            @Override
            public void onResponse(Call<KGUserExchangeLogResponse> call, Response<KGUserExchangeLogResponse> response) {
                lvHistory.onRefreshComplete();

                if (!response.isSuccessful()) {
                    if (mPage > 1) mPage--;
                    KGUtils.handleErrorResponse(WithDrawHistoryActivity.this, response);
                    return;
                }
                KGUserExchangeLogResponse body = response.body();
                if (body == null) {
                    if (mPage > 1) mPage--;
                    ToastUtil.makeToast(WithDrawHistoryActivity.this, "请求失败!").show();
                    return;
                }
                if (!body.IsSucceed()) {
                    if (mPage > 1) mPage--;
                    ToastUtil.makeToast(WithDrawHistoryActivity.this, body.getMessage()).show();
                    return;
                }

                // An empty or missing page ends paging by disabling pull-up; onPullDownToRefresh
                // turns it back on.
                if (body.getPayload().getData() == null || body.getPayload().getData().size() == 0) {
                    //没有数据了
                    lvHistory.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    return;
                }

                //请求成功
                mData.addAll(body.getPayload().getData());
                // mData is the list handed to the adapter in onCreate and is changed in place, so
                // the adapter must be notified after each change.
                adapter.notifyDataSetChanged();

            }
        });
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);

        lvHistory = (PullToRefreshListView) findViewById(R.id.lvHistory);
        lvHistory.setOnRefreshListener(this);

        findViewById(R.id.ivBack).setOnClickListener(this);
        mData = new ArrayList<>();
        adapter = new ExchangeLogAdapter(this, mData);

        lvHistory.setMode(PullToRefreshBase.Mode.BOTH);

        lvHistory.setAdapter(adapter);

        getAlipayExchange();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPage = 1;
        // Clears before the request so page 1 results are not appended after stale rows.
        mData.clear();
        adapter.notifyDataSetChanged();
        lvHistory.setMode(PullToRefreshBase.Mode.BOTH);
        getAlipayExchange();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPage++;
        getAlipayExchange();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
