/*
 * Shows a pull-to-refresh list driven by GroupListByMePresenter, which is created and started
 * inside onCreateView. The presenter fills the list obtained through getListView. It then calls
 * back either showEmptyView, which keeps only pull-from-start refresh and shows a placeholder, or
 * showGroupByCreate, which routes to another screen and closes this activity.
 */
package com.welrenor.app.fragment;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.databinding.FragmentGroupListByMeBinding;
import com.welrenor.app.view.GroupListByMeView;
import com.welrenor.app.presenter.GroupListByMePresenter;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

@QLinkFragment(value = "KGPinGouMyListVC")
public class GroupListByMeFragment extends BaseFragment implements GroupListByMeView {
    FragmentGroupListByMeBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_list_by_me, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        binding.setPresenter(new GroupListByMePresenter(this));
        // The presenter starts before onViewCreated, so it may rely only on views already present
        // in the freshly inflated binding.
        binding.getPresenter().start();
        return binding.getRoot();
    }

    @Override
    public PullToRefreshListView getListView() {
        return binding.listView;
    }

    @Override
    public void showEmptyView() {
        // With no items only pulling from the start stays enabled, so the user can refresh but not
        // load more, and the layout's emptyView is registered as the list's empty view.
        binding.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.listView.setEmptyView(binding.emptyView);
    }

    @Override
    public void showGroupByCreate() {
        // The URI is opened through the router first and the activity is finished afterwards, so
        // back navigation does not return to this screen.
        QLinkRouter.getInstance().open(getContext(), Uri.parse("me.welrenor://KGHome?index=2"));
        getActivity().finish();
    }
}
