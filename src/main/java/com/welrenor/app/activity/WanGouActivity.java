/*
 * Hosts a screen with a pull-to-refresh list, a body container and a banner, all inflated through
 * data binding. onCreate binds the language strings, makes the progress view visible and then
 * creates and starts a WanGouPresenter given this activity as its view. The getters hand the bound
 * widgets and this activity, as both Activity and Context, to that presenter.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityWanGouBinding;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.presenter.WanGouPresenter;
import com.welrenor.app.view.WanGouView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity(value = "WanGou")
public class WanGouActivity extends BaseActivity implements WanGouView {

    ActivityWanGouBinding binding;
    WanGouPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wan_gou);
        binding.setLanguages(LanguageManager.getInstance(this).getLanguages());
        // The progress view is shown before the presenter starts; nothing in this class hides it
        // again.
        binding.progressView.setVisibility(View.VISIBLE);
        presenter = new WanGouPresenter(this);
        binding.setPresenter(presenter);
        presenter.start();
    }

    @Override
    public PullToRefreshListView getListView() {
        return binding.listView;
    }

    @Override
    public ViewGroup getBodyView() {
        return binding.bodyView;
    }

    @Override
    public ConvenientBanner getBanner() {
        return binding.banner;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
