/*
 * Shows saved search tags through SearchHistoryPresenter. The presenter is created in
 * onCreateView, kept in the binding and started in onViewCreated. It fills the FlowLayout returned
 * by getTagGroup and calls showHistory to switch between the history layout and the no-history
 * placeholder. getContext is overridden to return the host activity.
 */
package com.welrenor.app.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.databinding.FragmentSearchHistoryBinding;
import com.welrenor.app.gui.FlowLayout;
import com.welrenor.app.view.SearchHistoryView;
import com.welrenor.app.presenter.SearchHistoryPresenter;

public class SearchHistoryFragment extends BaseFragment implements SearchHistoryView{
    FragmentSearchHistoryBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_history, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        // The presenter is stored in the binding so that onViewCreated can fetch it back and start
        // it once the view exists.
        binding.setPresenter(new SearchHistoryPresenter(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getPresenter().start();
    }

    /**
     * Returns the host activity, so it follows getActivity and is null while the fragment is not
     * attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public FlowLayout getTagGroup() {
        return binding.tagGroup;
    }

    @Override
    public void showHistory(boolean hasHistory) {
        // Exactly one of the two layouts is visible: true shows the history and false shows the
        // placeholder.
        if(hasHistory){
            binding.noHistoryLayout.setVisibility(View.GONE);
            binding.historyLayout.setVisibility(View.VISIBLE);
        }else{
            binding.noHistoryLayout.setVisibility(View.VISIBLE);
            binding.historyLayout.setVisibility(View.GONE);
        }
    }
}
