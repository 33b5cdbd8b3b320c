/*
 * Shows search results as category tabs. The categories are fetched from the server using the
 * exparams string passed in the arguments. Each category becomes a page holding the fragment that
 * the router resolves from the category's scheme, in a pager that cannot be swiped and is tied to
 * a TabLayout. A failed or empty response shows a reload view, and its action sends the request
 * again. The request is made in onActivityCreated and on each retry.
 */
package com.welrenor.app.qianggou.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.viewpager.CustomViewPager;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.bean.SearchProductListBean;
import com.welrenor.app.qianggou.model.entity.SearchTopTabEntity;
import com.welrenor.app.qianggou.module.search.adapter.SearchFragmentPagerAdapter;
import com.welrenor.app.qianggou.net.QGHttpService;
import com.welrenor.app.qianggou.net.response.KGSearchProductListResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

/**
 * Description：搜索结果页面
 */

public class SearchFragment extends BaseFragment {

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private View reloadView;
    private TextView load_error_action;

    /**
     * Bundle key under which newInstance stores exparams and preCreate reads it back.
     */
    private static final String PARAMS_EXPARAMS = "exparams";
    private String exparams ;

    /**
     * Passes exparams through the arguments Bundle, which the framework keeps across recreation,
     * unlike a constructor argument.
     */
    static SearchFragment newInstance(String exparams) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without arguments, exparams stays null and null is what getSearchProducts receives.
     */
    @Override
    protected void preCreate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.exparams = bundle.getString(PARAMS_EXPARAMS);
            LogUtils.d(TAG, "exparams=" + exparams);
        }
    }


    @Override
    protected int bindLayout() {
        return R.layout.qg_fragment_search;
    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
        reloadView = view.findViewById(R.id.reload);
        load_error_action = (TextView) view.findViewById(R.id.load_error_action);

        //预加载一个
        viewPager.setOffscreenPageLimit(1);
        //禁止每个Fragment左右滑动
        viewPager.setPagingEnabled(false);
    }


    @Override
    protected void initListener() {
        // A retry that succeeds builds a new adapter in fillTopTabView, which replaces any earlier
        // one on the pager.
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSearchTopTabs();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getSearchTopTabs();
    }

    /**
     * 获取搜索页顶部配置
     */
    private void getSearchTopTabs() {
        // The request is disposed when the view is destroyed, so its callbacks never touch views
        // that are gone.
        QGHttpService.getSearchProducts(exparams)
                .compose(RxSchedulers.<KGSearchProductListResponse>compose())
                .compose(this.<KGSearchProductListResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGSearchProductListResponse>() {
                    @Override
                    protected void success(KGSearchProductListResponse response) {
                        // A null payload shows the reload view but leaves the tab bar as it was,
                        // unlike failed and error, which also hide it.
                        if (response.getPayload() != null) {
                            SearchProductListBean bean = response.getPayload();
                            fillTopTabView(bean.getCategory());
                        } else {
                            reloadView.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void failed(KGSearchProductListResponse response) {
                        // Message and status are joined with no separator, for example "busy" and
                        // 500 give "busy500".
                        ToastUtils.showShort(response.getMessage() + response.getStatus());

                        reloadView.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.GONE);
                        //强制隐藏 tabLayout
                        tabLayout.setVisibility(View.GONE);
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);

                        reloadView.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.GONE);
                        //强制隐藏 tabLayout
                        tabLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * A null or empty list is handled like a failure. Otherwise the categories, in list order,
     * become tabs, so tab i, page i and categories[i] all refer to the same category.
     */
    private void fillTopTabView(List<SearchTopTabEntity> categories) {
        if (EmptyUtils.isEmpty(categories)) {
            tabLayout.setVisibility(View.GONE);
            reloadView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            // The child fragment manager makes the page fragments belong to this fragment rather
            // than to the activity.
            SearchFragmentPagerAdapter pagerAdapter = new SearchFragmentPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < categories.size(); i++) {
                SearchTopTabEntity entity = categories.get(i);
                Fragment fragment = RouterUtils.getFragment(getContext(), entity.getScheme());
                pagerAdapter.addFragment(fragment, entity);
            }
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);//将 TabLayout 和 viewPager 关联起来

            //默认选中tab
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    if (categories.get(i).getSelect() == 1) {
                        tab.select();
                    }
                }
            }

            // Only this branch shows the tab bar again after failed or error has hidden it.
            tabLayout.setVisibility(View.VISIBLE);
            reloadView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }
}
