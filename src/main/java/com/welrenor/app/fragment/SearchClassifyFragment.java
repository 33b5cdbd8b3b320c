/*
 * Inflates a search and classify layout, then creates a SearchClassifyPresenter and starts it
 * within onCreateView. The fragment keeps no field referencing the presenter. The presenter
 * reaches the sale tag group, sort page, scroll view and data layout through the view-interface
 * getters, which hand back binding views.
 */
package com.welrenor.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.databinding.FragmentSearchClassifyBinding;
import com.welrenor.app.gui.KGScrollView;
import com.welrenor.app.gui.KGTagGroup;
import com.welrenor.app.view.SearchClassifyView;
import com.welrenor.app.presenter.SearchClassifyPresenter;
import com.welrenor.app.viewgroup.KGSortPage;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

@QLinkFragment(value = "KGSearchVC")
public class SearchClassifyFragment extends BaseFragment implements SearchClassifyView{
    FragmentSearchClassifyBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_classify, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        SearchClassifyPresenter presenter = new SearchClassifyPresenter(this);
        // Starting before the view is returned works because the getters read only from the
        // binding, which already exists at this point.
        presenter.start();
        return binding.getRoot();
    }

    /**
     * These getters map the interface's names onto binding ids and are valid only after
     * onCreateView has assigned the binding.
     */
    @Override
    public KGTagGroup getMGVSaleMenu() {
        return binding.saleMenu;
    }

    @Override
    public KGSortPage getMGVClassifyMenu() {
        return binding.classifyMenu;
    }

    @Override
    public KGScrollView getMScroll() {
        return binding.scrollView;
    }

    @Override
    public View getMSlData() {
        return binding.dataLayout;
    }
}
