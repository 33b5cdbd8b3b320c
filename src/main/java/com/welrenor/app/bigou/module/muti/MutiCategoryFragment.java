package com.welrenor.app.bigou.module.muti;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.welrenor.app.bigou.R;
import com.welrenor.app.bigou.model.entity.BGTopTabEntity;
import com.welrenor.app.bigou.module.bigou.adapter.BGFragmentPagerAdapter;
import com.welrenor.app.bigou.net.BGHttpService;
import com.welrenor.app.bigou.net.response.KGBGProductListResponse;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;

import java.util.List;

/**
 * 多分类: a page per category of getBGProducts(exparams); with changetitle 1 the selected
 * category's title becomes the activity's.
 */
public class MutiCategoryFragment extends BaseFragment {
    private static final String PARAMS_EXPARAMS = "exparams";
    private static final String PARAMS_CHANGE_TITLE = "changetitle";

    private String exparams;
    private int changeTitle;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private BGFragmentPagerAdapter pagerAdapter;

    static MutiCategoryFragment newInstance(String exparams, int changeTitle) {
        MutiCategoryFragment fragment = new MutiCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        bundle.putInt(PARAMS_CHANGE_TITLE, changeTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void preCreate() {
        exparams = getArguments().getString(PARAMS_EXPARAMS);
        changeTitle = getArguments().getInt(PARAMS_CHANGE_TITLE);
    }

    @Override
    protected int bindLayout() {
        return R.layout.bg_fragment_muti_category;
    }

    @Override
    protected void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (changeTitle == 1) {
                    getActivity().setTitle(pagerAdapter.getBean(tab.getPosition()).getTitle());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        BGHttpService.getBGProducts(exparams)
                .compose(RxSchedulers.<KGBGProductListResponse>compose())
                .compose(this.<KGBGProductListResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGBGProductListResponse>() {
                    @Override
                    protected void success(KGBGProductListResponse response) {
                        if (response.getPayload() != null) {
                            fillTopTabView(response.getPayload().getCategory());
                        }
                    }

                    @Override
                    protected void failed(KGBGProductListResponse response) {
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void fillTopTabView(List<BGTopTabEntity> categories) {
        if (EmptyUtils.isEmpty(categories)) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        pagerAdapter = new BGFragmentPagerAdapter(getChildFragmentManager());
        for (BGTopTabEntity bean : categories) {
            pagerAdapter.addFragment(RouterUtils.getFragment(getContext(), bean.getScheme()), bean);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(getContext(), i));
        }
    }
}
