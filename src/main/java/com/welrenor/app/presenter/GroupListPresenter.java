package com.welrenor.app.presenter;

import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.adapter.GroupListAdapter;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetGroupListBody;
import com.welrenor.app.net.body.bean.GroupItemBean;
import com.welrenor.app.view.GroupListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A category's group list page by page (pull down reloads, pull up adds the next page), its
 * countdowns ticking each second; a plan opens a new group, an open group is joined.
 */
public class GroupListPresenter extends BasePresenter<GroupListView>
        implements PullToRefreshBase.OnRefreshListener2<ListView>, GroupListAdapter.Callback, Runnable {
    private final int classify;
    private final List<GroupItemBean> data = new ArrayList<>();
    private final GroupListAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int page;
    private Subscription request;

    public GroupListPresenter(GroupListView view, int classify) {
        super(view);
        this.classify = classify;
        adapter = new GroupListAdapter(getContext(), LanguageManager.getInstance(getContext()).getLanguages(), data);
        adapter.setCallback(this);
    }

    @Override
    public void start() {
        getView().getListView().setMode(PullToRefreshBase.Mode.BOTH);
        getView().getListView().setAdapter(adapter);
        getView().getListView().setOnRefreshListener(this);
        load(1);
        handler.postDelayed(this, 1000);
    }

    public void release() {
        handler.removeCallbacks(this);
        if (request != null) {
            request.unsubscribe();
        }
    }

    /** The countdowns' tick. */
    @Override
    public void run() {
        adapter.notifyDataSetChanged();
        handler.postDelayed(this, 1000);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        load(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        load(page + 1);
    }

    @Override
    public void onGroupClick(GroupItemBean bean) {
        if (bean.getPintuan_id() == 0) {
            getView().showGroupDetailByCreateView(bean.getPlan_id());
        } else {
            getView().showGroupDetailBuyByJoinView(bean.getPlan_id(), bean.getPintuan_id());
        }
    }

    private void load(final int page) {
        if (request != null) {
            request.unsubscribe();
        }
        request = getService().getGroupList(classify, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetGroupListBody>() {
                    @Override
                    public void onSuccess(KGGetGroupListBody body) {
                        getView().getListView().onRefreshComplete();
                        GroupListPresenter.this.page = page;
                        if (page == 1) {
                            data.clear();
                        }
                        if (body.getData() != null) {
                            data.addAll(body.getData());
                        }
                        adapter.setBeginTimeMillis(System.currentTimeMillis());
                        adapter.notifyDataSetChanged();
                        getView().setGroupTotal(body.getTotal());
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        getView().getListView().onRefreshComplete();
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailed(LanguageManager.getInstance(getContext()).getLanguages().kg_api_error_internet_off);
                    }
                });
    }
}
