/*
 * Shows a paged, pull-to-refresh list of the groups returned by getGroupListByJoin, LIMIT at a
 * time, and opens a group's detail only for a logged-in user. initViews loads page 1; pulling down
 * resets to page 1 and clears the list, and pulling up advances the page. A response either lowers
 * the page on failure or appends the rows, updates the parent GroupFragment's total and starts a
 * tick thread. The tick thread posts to mHandler each second until mIsExists is set or it is
 * replaced in myCountDownTimeThread, and each post redraws the list.
 */
package com.welrenor.app.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.activity.GroupDetailByJoinActivity;
import com.welrenor.app.adapter.GroupListByJoinAdapter;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetGroupListByJoinResponse;
import com.welrenor.app.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupListByJoinFragment extends BaseFragment implements GroupListByJoinAdapter.Callback,
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener, Handler.Callback {
    /**
     * Page size sent to the server: 5 rows per request.
     */
    protected static final int LIMIT = 5;
    protected PullToRefreshListView lvGroup;
    protected List<KGGetGroupListByJoinResponse.PayloadBean.DataBean> mData;
    protected GroupListByJoinAdapter mAdapter;
    /**
     * One-based page number: raised before a request and lowered when a request fails.
     */
    protected int mPage = 1;

    /**
     * The newest tick thread; any thread that no longer matches this field stops.
     */
    private MyCountDownTimeThread myCountDownTimeThread;
    /**
     * Built during fragment construction, so ticks are handled on that thread's Looper.
     */
    private Handler mHandler = new Handler(this);
    private boolean mIsExists;
    @Override
    public boolean handleMessage(Message msg) {
        // Each tick redraws the rows, whatever the message code.
        mAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void initViews() {
        lvGroup = findViewById(R.id.lvGroup);
        mData = new ArrayList<>();
        mAdapter = new GroupListByJoinAdapter(getContext(), mData);
        mAdapter.setCallback(this);
        // BOTH enables pulling from either end until an empty page narrows it to PULL_FROM_START.
        lvGroup.setMode(PullToRefreshBase.Mode.BOTH);
        lvGroup.setAdapter(mAdapter);
        lvGroup.setOnRefreshListener(this);
        lvGroup.setOnItemClickListener(this);
        // Cleared so that tick threads run again for a new view.
        mIsExists = false;
        getGroupList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every tick thread of this fragment exits, even one started by a late response, until
        // the view is created again.
        mIsExists = true;
        if(myCountDownTimeThread != null) {
            // Clearing the field makes a running thread see a mismatch and stop at its next check.
            myCountDownTimeThread = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the pull-to-refresh header row, so i - 1 gives the adapter index, e.g. i =
        // 1 maps to item 0.
        KGGetGroupListByJoinResponse.PayloadBean.DataBean group = mAdapter.getItem(i - 1);
        onGroupJoin(group);
    }

    @Override
    public void onGroupJoin(KGGetGroupListByJoinResponse.PayloadBean.DataBean dataBean) {
        // If no token is stored, checkIsLogin opens LoginActivity and the detail screen is not
        // started.
        if (checkIsLogin()) {
            getActivity().startActivity(new Intent(getContext(), GroupDetailByJoinActivity.class)
                    .putExtra("group_id", dataBean.getGroup_id()));
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPage = 1; /*** refresh page to 1 ***/
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // Restores pull-up in case an earlier empty page turned it off.
        lvGroup.setMode(PullToRefreshBase.Mode.BOTH);
        getGroupList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Raised before the request; a failed request lowers it again in the callback.
        mPage++;
        getGroupList();
    }

    private void getGroupList() {
        // Sends the page number as it is now; the callbacks later adjust whatever mPage holds when
        // they run.
        Call<KGGetGroupListByJoinResponse> call = KGAPI.getAPI().getGroupListByJoin(mPage, LIMIT);
        call.enqueue(new Callback<KGGetGroupListByJoinResponse>() {
            @Override
            public void onResponse(Call<KGGetGroupListByJoinResponse> call, Response<KGGetGroupListByJoinResponse> response) {
                lvGroup.onRefreshComplete();
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(getContext(), response);
                    // Lowers the current page by one when it is above 1: a failed page 3 becomes
                    // 2, while page 1 stays 1.
                    if (mPage > 1) mPage--;
                    return;
                }
                KGGetGroupListByJoinResponse listResponse = response.body();
                if (listResponse == null) {
                    KGToast.makeText(getContext(), "请求失败!").show();
                    if (mPage > 1) mPage--;
                    return;
                }
                if (!listResponse.IsSucceed()) {
                    KGToast.makeText(getContext(), listResponse.getMessage()).show();
                    if (mPage > 1) mPage--;
                    return;
                }
                /*****set the total number of group****/
                List<KGGetGroupListByJoinResponse.PayloadBean.DataBean> data = listResponse.getPayload().getData();
                if(data == null || data.size() == 0) {
                    // An empty page turns off pull-up and leaves the page number as it was raised.
                    lvGroup.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    return;
                }
                ((GroupFragment)getParentFragment()).setGroupTotal(listResponse.getPayload().getTotal());
                mData.addAll(listResponse.getPayload().getData());
                // Each loaded page resets the adapter's begin time to now.
                mAdapter.setBeginTimeMillis(System.currentTimeMillis());
                mAdapter.notifyDataSetChanged();

                /****Start count down*******/
                myCountDownTimeThread = new MyCountDownTimeThread();
                // Replacing the field makes older threads stop within about a second, leaving this
                // one as the only ticker.
                myCountDownTimeThread.start();

            }

            @Override
            public void onFailure(Call<KGGetGroupListByJoinResponse> call, Throwable t) {
                lvGroup.onRefreshComplete();
                // A transport failure lowers the page just like the error paths in onResponse.
                if (mPage > 1) mPage--;
                t.printStackTrace();
                KGToast.makeText(getContext(), SystemUtil.getErrerMessage(t)).show();
            }
        });
    }

    /**
     * Sends an empty message each second until mIsExists becomes true or a newer thread replaces
     * it; InterruptedException is logged and the loop continues.
     */
    public class MyCountDownTimeThread  extends Thread {
        @Override
        public void run() {
            super.run();
            while (true){
                // Checked before each post, so a thread that has just been stopped may still send
                // one last tick.
                if (mIsExists || myCountDownTimeThread != this)break;
                mHandler.sendEmptyMessage(0);
                try {
                    // Sets the tick interval to one second.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
