/*
 * Builds a tabbed pager whose tabs come from the configuration returned by
 * KGManager.getConfigInfo, not from a request made here. fillTopTabView turns each TabEntity's
 * scheme into a routed fragment page. The "exparams" string goes from newInstance through the
 * arguments Bundle to preCreate, which reads it back and logs it. initView has to run before
 * initData, since fillTopTabView uses both the tab layout and the pager.
 */
package com.welrenor.app.pingou.module.pintuan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.ConfigBean;
import com.welrenor.app.model.base.entity.TabEntity;
import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.module.pintuan.adapter.PGMyFragmentPagerAdapter;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;

import java.util.List;

public class MyPintuanFragment extends BaseFragment {
    private static final String PARAMS_EXPARAMS = "exparams";

    private String exparams;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private PGMyFragmentPagerAdapter pagerAdapter;

    static MyPintuanFragment newInstance(String exparams) {
        MyPintuanFragment fragment = new MyPintuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void preCreate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exparams = bundle.getString(PARAMS_EXPARAMS);
            LogUtils.d(TAG, "exparams=" + exparams);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.pg_fragment_single_category;
    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Keeps the neighbouring page on each side of the current one alive, so switching to an
        // adjacent tab does not rebuild it.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initData() {
        ConfigBean configBean = KGManager.getConfigInfo();
        // With no configuration nothing is filled, so the tab layout keeps whatever visibility the
        // layout file gives it.
        if (configBean != null) {
            List<TabEntity> tabEntities = configBean.getMy_pingou_tabs();
            fillTopTabView(tabEntities);
        }
    }

    private void fillTopTabView(List<TabEntity> times) {
        // A null or empty tab list hides the tab strip and leaves the pager without an adapter.
        if (EmptyUtils.isEmpty(times)) {
            tabLayout.setVisibility(View.GONE);
        } else {
            // Uses the child fragment manager because the pages live inside this fragment. Every
            // page is added before setAdapter, so the pager needs no change notification.
            pagerAdapter = new PGMyFragmentPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < times.size(); i++) {
                TabEntity bean = times.get(i);
                Fragment fragment = RouterUtils.getFragment(getContext(), bean.getScheme());
                pagerAdapter.addFragment(fragment, bean);
            }
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

}
