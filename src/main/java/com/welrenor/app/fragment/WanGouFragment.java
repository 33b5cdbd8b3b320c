/*
 * Shows a screen built from a list, a body layout and a banner: onCreateView inflates the
 * data-bound layout, gives it the language strings, creates a WanGouPresenter and starts its load
 * immediately. The presenter reaches the views only through the WanGouView getters, which return
 * fields of the binding.
 */
package com.welrenor.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.databinding.FragmentWanGouBinding;
import com.welrenor.app.view.WanGouView;
import com.welrenor.app.presenter.WanGouPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

@QLinkFragment(value = "KGWangouVC")
public class WanGouFragment extends BaseFragment implements WanGouView {

    FragmentWanGouBinding binding;
    WanGouPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wan_gou, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        presenter = new WanGouPresenter(this);
        // The binding is assigned before loadData, so the getters already return views if the
        // presenter uses them during the load.
        presenter.loadData();
        return binding.getRoot();
    }

    @Override
    public PullToRefreshListView getListView() {
        return binding.listView;
    }

    @Override
    public ViewGroup getBodyView() {
        return binding.layoutBody;
    }

    @Override
    public ConvenientBanner getBanner() {
        return binding.banner;
    }
}
