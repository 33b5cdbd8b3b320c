/*
 * Shows search results in a pull-to-refresh list driven by SearchListPresenter, which is created
 * and started inside onCreateView. The presenter reaches the list, the empty view and the
 * back-to-top view through getters and sets the empty text through setEmptyMessage. getContext is
 * overridden to come from the root view.
 */
package com.welrenor.app.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.databinding.FragmentSearchListBinding;
import com.welrenor.app.view.SearchListView;
import com.welrenor.app.presenter.SearchListPresenter;

public class SearchListFragment extends BaseFragment implements SearchListView {
    FragmentSearchListBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        binding.setPresenter(new SearchListPresenter(this));
        // The presenter starts before the view is returned, so it sees only the freshly inflated
        // binding.
        binding.getPresenter().start();
        return binding.getRoot();
    }

    /**
     * The context comes from the root view, so binding must be assigned first; onCreateView
     * inflates it before its first getContext call.
     */
    @Override
    public Context getContext() {
        return binding.getRoot().getContext();
    }

    @Override
    public PullToRefreshListView getListView() {
        return binding.listView;
    }

    @Override
    public View getEmptyView() {
        return binding.emptyView;
    }

    @Override
    public View getBackTopView() {
        return binding.backTop;
    }

    @Override
    public void setEmptyMessage(String msg) {
        // The text goes into the emptyMessage view; whether it is seen depends on the emptyView's
        // visibility.
        binding.emptyMessage.setText(msg);
    }

}
