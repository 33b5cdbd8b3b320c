/*
 * Shows one list page filtered by a classify value taken from the arguments. onCreateView builds a
 * GroupListPresenter with that value, onViewCreated starts it and onDestroyView releases it. The
 * presenter drives the pull-to-refresh list. It calls back to open ProDetailActivity either for a
 * plan alone or for a plan plus a pintuan id. It also passes totals up to a parent GroupFragment's
 * badge.
 */
package com.welrenor.app.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.activity.ProDetailActivity;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.databinding.FragmentGroupListBinding;
import com.welrenor.app.view.GroupListView;
import com.welrenor.app.presenter.GroupListPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

@QLinkFragment(value = "KGPinGouListVC")
public class GroupListFragment extends BaseFragment implements GroupListView {
    public static final String PARAMS_CLASSIFY = "classify";
    @QLinkExtra(name = PARAMS_CLASSIFY)
    private int mClassify;
    GroupListPresenter presenter;
    FragmentGroupListBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the key the field keeps its value, 0 by default, which is then passed to the
        // presenter.
        if(getArguments().containsKey(PARAMS_CLASSIFY)){
            mClassify = getArguments().getInt(PARAMS_CLASSIFY);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_list, container, false);
        // The presenter is held in a field rather than the binding, because start and release
        // happen in later lifecycle callbacks.
        presenter = new GroupListPresenter(this,mClassify);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view; a new one is built if the view is
        // created again, because onCreateView always constructs one.
        presenter.release();
    }

    @Override
    public PullToRefreshListView getListView() {
        return binding.listView;
    }

    @Override
    public void showGroupDetailByCreateView(int plan_id) {
        // These extras differ from the join variant below only by the missing pintuan_id;
        // plan_type is "pintuan" in both.
        Intent intent = new Intent(getContext(), ProDetailActivity.class)
                .putExtra("plan_id", plan_id)
                .putExtra("plan_type", "pintuan");
        getActivity().startActivity(intent);
    }

    @Override
    public void showGroupDetailBuyByJoinView(int plan_id, int pintuan_id) {
        Intent intent = new Intent(getContext(), ProDetailActivity.class)
                .putExtra("pintuan_id", pintuan_id)
                .putExtra("plan_id", plan_id)
                .putExtra("plan_type", "pintuan");
        getActivity().startActivity(intent);
    }

    @Override
    public void setGroupTotal(int total) {
        // The parent must be a GroupFragment or absent: with no parent the total is dropped, and
        // any other parent type fails this cast.
        GroupFragment parentFragment = (GroupFragment) getParentFragment();
        if(parentFragment!=null){
            parentFragment.setGroupTotal(total);
        }
    }
}
