/*
 * Lists the user's red packets with pull-down refresh and pull-up paging through a
 * RedPkgPresenter. Loading starts only once the user is logged in, and a failed login closes the
 * screen. The view callbacks initView, onRefreshComplete and onPageEnd configure the list. The
 * list's pull gestures call refresh and loadMore on the presenter.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.ActivityRedPkgBinding;
import com.welrenor.app.view.RedPkgView;
import com.welrenor.app.presenter.RedPkgPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity(value = "KGRedPacketsVC")
public class RedPkgActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView>, RedPkgView {

    ActivityRedPkgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_pkg);
        binding.setLanguages(getLanguages());
        binding.setPresenter(new RedPkgPresenter(this));
        if (!isLogin()) {
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int requestCode, Intent data) {
                    // The first callback argument is compared with RESULT_OK; any other value
                    // finishes the activity without loading.
                    if (requestCode == RESULT_OK) {
                        binding.getPresenter().start();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            binding.getPresenter().start();
        }
    }

    @Override
    public void initView(ListAdapter adapter) {
        binding.listView.setAdapter(adapter);
        binding.listView.setOnRefreshListener(this);
        // BOTH enables pull-down refresh and pull-up paging at once.
        binding.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onRefreshComplete() {
        binding.listView.onRefreshComplete();
    }

    @Override
    public ViewGroup getBodyView() {
        return binding.listView;
    }

    @Override
    public void onPageEnd() {
        // The empty view is attached only when nothing has been loaded, e.g. when the last page
        // arrives and the data list holds zero red packets.
        if (binding.getPresenter().getDataList().size() == 0) {
            binding.listView.setEmptyView(binding.emptyView);
        }
        // Switching to PULL_FROM_START turns off pull-up, so no further loadMore runs until a
        // pull-down restores BOTH.
        binding.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Paging is turned back on first, since onPageEnd may have disabled pull-up.
        binding.listView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.getPresenter().refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        binding.getPresenter().loadMore();
    }
}
