package com.welrenor.app.presenter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.adapter.GroupListByMeAdapter;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.resp.KGGetMyGroupListResponse;
import com.welrenor.app.view.GroupListByMeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's groups page by page (pull down reloads, pull up adds the next page); a group's
 * button opens its detail, none at all shows the empty view.
 */
public class GroupListByMePresenter extends BasePresenter<GroupListByMeView>
        implements PullToRefreshBase.OnRefreshListener2<ListView>, GroupListByMeAdapter.Callback {
    private final List<KGGetMyGroupListResponse.PayloadBean.DataBean> data = new ArrayList<>();
    private final GroupListByMeAdapter adapter;
    private int page;

    public GroupListByMePresenter(GroupListByMeView view) {
        super(view);
        adapter = new GroupListByMeAdapter(getContext(), data);
        adapter.setCallback(this);
    }

    @Override
    public void start() {
        getView().getListView().setMode(PullToRefreshBase.Mode.BOTH);
        getView().getListView().setAdapter(adapter);
        getView().getListView().setOnRefreshListener(this);
        load(1);
    }

    /** 去开团 */
    public void onGroupCreate() {
        getView().showGroupByCreate();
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
    public void onDetail(KGGetMyGroupListResponse.PayloadBean.DataBean dataBean) {
        openUrl("me.welrenor://KGPinGouDetailVC?pintuan_id=" + dataBean.getGroup_id());
    }

    private void load(final int page) {
        getService().getMyGroupList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetMyGroupListResponse.PayloadBean>() {
                    @Override
                    public void onSuccess(KGGetMyGroupListResponse.PayloadBean body) {
                        getView().getListView().onRefreshComplete();
                        GroupListByMePresenter.this.page = page;
                        if (page == 1) {
                            data.clear();
                        }
                        if (body.getData() != null) {
                            data.addAll(body.getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (data.isEmpty()) {
                            getView().showEmptyView();
                        }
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
