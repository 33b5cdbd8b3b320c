/*
 * Builds a tabbed screen whose badge shows a running total reported by child list fragments.
 * onCreateView reads an optional sub index from the arguments, inflates the layout and stores a
 * GroupPresenter built with that index in the binding. onViewCreated then starts the presenter.
 * The presenter reaches the top and main layouts through the GroupView getters. GroupListFragment
 * children find this fragment as their parent and push counts into setGroupTotal.
 */
package com.welrenor.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.activity.MainActivity;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.databinding.FragmentGroupBinding;
import com.welrenor.app.view.GroupView;
import com.welrenor.app.presenter.GroupPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

@QLinkFragment(value = "KGPinGouHomeVC")
public class GroupFragment extends BaseFragment implements GroupView {
    public static final String PARAMS_SUB_INDEX = "sub_index";

    @QLinkExtra(name = PARAMS_SUB_INDEX)
    private int mSubIndex;
    private FragmentGroupBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The index is overwritten only when the key is present; otherwise the field keeps its
        // current value, 0 by default, and that is what the presenter receives.
        if(getArguments().containsKey(PARAMS_SUB_INDEX)){
            mSubIndex = getArguments().getInt(PARAMS_SUB_INDEX);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        // The presenter lives in the binding, and onViewCreated fetches it from there, so it must
        // be set before the view is returned.
        binding.setPresenter(new GroupPresenter(this,mSubIndex));

        // No back button when hosted inside the main tabs
        if(getActivity() instanceof MainActivity){
            binding.back.setVisibility(View.GONE);
        }
        // The listener is always attached; when the back button is hidden under MainActivity it
        // simply never fires, and otherwise it closes the whole host activity.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting runs after onCreateView has returned, so the binding and the layouts handed out
        // by getTopView and getMainView already exist.
        binding.getPresenter().start();
    }

    @Override
    public ViewGroup getTopView() {
        return binding.topLayout;
    }

    @Override
    public ViewGroup getMainView() {
        return binding.mainLayout;
    }

    @Override
    public void setGroupTotal(int total) {
        // The badge shows only for totals above zero, but its text is updated in every case: 3
        // shows "3", while 0 writes "0" onto a hidden badge.
        binding.totalBadge.setBadgeVisible(total>0);
        binding.totalBadge.setBadgeText(String.valueOf(total));
    }
}
