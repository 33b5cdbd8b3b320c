/*
 * Shows a paged, pull-to-refresh list of the groups returned by getGroupListByCreate, LIMIT at a
 * time. initViews loads page 1; pulling down resets to page 1 and clears the list, and pulling up
 * advances the page. Each response either rolls the page back on failure or appends the rows,
 * updates the parent GroupFragment's total and starts a tick thread. The tick thread reads
 * mIsExists and myCountDownTimeThread to know when to stop, and it posts to mHandler once a second
 * so the list redraws on the main thread.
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
import com.welrenor.app.activity.GroupDetailByCreateActivity;
import com.welrenor.app.adapter.GroupListByCreateAdapter;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetGroupListResponse;
import com.welrenor.app.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupListByCreateFragment extends BaseFragment implements GroupListByCreateAdapter.Callback,
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener,Handler.Callback {
    protected static final String TAG = GroupListByCreateFragment.class.getSimpleName();

    /**
     * Page size sent to the server: 5 rows per request.
     */
    protected static final int LIMIT = 5;
    protected PullToRefreshListView lvGroup;
    protected List<KGGetGroupListResponse.PayloadBean.DataBean> mData;
    protected GroupListByCreateAdapter mAdapter;
    /**
     * One-based page number: advanced before a request and rolled back when that request fails.
     */
    protected int mPage = 1;

    /**
     * The newest tick thread; older threads exit once this field no longer points to them.
     */
    private MyCountDownTimeThread myCountDownTimeThread;
    /**
     * Created while the fragment is built, so it is bound to that thread's Looper, and each tick
     * is handled there.
     */
    private Handler mHandler = new Handler(this);
    /**
     * True once the view is destroyed, which stops every tick thread of this fragment.
     */
    private boolean mIsExists;

    @Override
    public boolean handleMessage(Message msg) {
        // Every tick redraws the rows, whatever the message code.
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
        mAdapter = new GroupListByCreateAdapter(getContext(), mData);
        mAdapter.setCallback(this);
        // BOTH allows pulling from the top and the bottom; an empty page later narrows this to
        // PULL_FROM_START.
        lvGroup.setMode(PullToRefreshBase.Mode.BOTH);
        lvGroup.setAdapter(mAdapter);
        lvGroup.setOnRefreshListener(this);
        lvGroup.setOnItemClickListener(this);
        // Reset so that tick threads run again for a newly created view.
        mIsExists = false;
        getGroupList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mIsExists stops every tick thread of this fragment until the view is created again.
        mIsExists = true;
        if (myCountDownTimeThread != null){
            // Clearing the field makes a running thread see a mismatch and exit at its next check.
            myCountDownTimeThread = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The pull-to-refresh list adds a header row at position 0, so i - 1 is the adapter index:
        // clicking the first group gives i = 1 and item 0.
        final KGGetGroupListResponse.PayloadBean.DataBean group = mAdapter.getItem(i - 1);
        onGroupCreate(group);
    }

    @Override
    public void onGroupCreate(KGGetGroupListResponse.PayloadBean.DataBean dataBean) {
        getActivity().startActivity(new Intent(getContext(), GroupDetailByCreateActivity.class)
                .putExtra("group_product_id", dataBean.getGroup_product_id()));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPage = 1;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // Re-enables pull-up, which an earlier empty page may have switched off.
        lvGroup.setMode(PullToRefreshBase.Mode.BOTH);
        getGroupList();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advances first; the callback rolls the page back if this request fails.
        mPage++;
        getGroupList();
    }
    public void getGroupList(){
        // Remembers which page was requested. A failed page 3 lowers mPage to 2 only while mPage
        // is still 3; if a pull-down has since reset it to 1, it is left alone.
        final int page = mPage;
        Call<KGGetGroupListResponse> call = KGAPI.getAPI().getGroupListByCreate(mPage, LIMIT);
        call.enqueue(new Callback<KGGetGroupListResponse>() {
            @Override
            public void onResponse(Call<KGGetGroupListResponse> call, Response<KGGetGroupListResponse> response) {
                // Ends the refresh spinner on every response path, success or not.
                lvGroup.onRefreshComplete();
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(getContext(), response);
                    if (mPage == page && page > 1) mPage--;
                    return;
                }
                KGGetGroupListResponse listResponse = response.body();
                if (listResponse == null) {
                    KGToast.makeText(getContext(), "请求失败!").show();
                    if (mPage == page && page > 1) mPage--;
                    return;
                }
                if (!listResponse.IsSucceed()) {
                    KGToast.makeText(getContext(), listResponse.getMessage()).show();
                    if (mPage == page && page > 1) mPage--;
                    return;
                }
                List<KGGetGroupListResponse.PayloadBean.DataBean>data = listResponse.getPayload().getData();
                if(data == null || data.size() == 0){
                    // An empty page turns off pull-up and keeps the advanced page number.
                    lvGroup.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    return;
                }
                ((GroupFragment)getParentFragment()).setGroupTotal(listResponse.getPayload().getTotal());
                mData.addAll(listResponse.getPayload().getData());
                // The adapter's begin time is reset to now each time a page loads.
                mAdapter.setBeginTimeMillis(System.currentTimeMillis());
                mAdapter.notifyDataSetChanged();

                /*********Start倒计时************/
                myCountDownTimeThread = new MyCountDownTimeThread();
                // Replacing the field makes any older thread exit at its next check, so after at
                // most a second this is the only ticker.
                myCountDownTimeThread.start();
            }

            @Override
            public void onFailure(Call<KGGetGroupListResponse> call, Throwable t) {
                lvGroup.onRefreshComplete();
                t.printStackTrace();
                KGToast.makeText(getContext(), SystemUtil.getErrerMessage(t)).show();
                // Failure uses the same guarded rollback as the error paths in onResponse.
                if (mPage == page && page > 1) mPage--;
            }
        });
    }

    /**
     * Posts an empty message every second until mIsExists is set or a newer thread replaces it; an
     * interrupt is only logged and the loop goes on.
     */
    public class MyCountDownTimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (true){
                // Both conditions are checked before each tick, so a stopped thread may still post
                // one last message first.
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
