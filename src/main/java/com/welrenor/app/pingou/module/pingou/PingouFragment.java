/*
 * Fetches the product categories for the exparams string and builds one tab and one routed child
 * fragment per category, then selects the tab flagged as selected. The load runs in
 * onActivityCreated and again from the reload action. A loading dialog is shown at start and
 * dismissed on complete and in onStop. A failed or empty response swaps the pager for the reload
 * view, and a later successful load swaps them back.
 */
package com.welrenor.app.pingou.module.pingou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.bean.PGProductListBean;
import com.welrenor.app.pingou.model.entity.PGTopTabEntity;
import com.welrenor.app.pingou.module.pingou.adapter.PGFragmentPagerAdapter;
import com.welrenor.app.pingou.net.PGHttpService;
import com.welrenor.app.pingou.net.response.KGPGProductListResponse;
import com.welrenor.app.pingou.view.KGPGTopTabView;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

@com.chenenyu.router.annotation.Route("fragment.welrenor://KGPGHomeVC")
public class PingouFragment extends BaseFragment {

    /**
     * Argument key: newInstance writes exparams under it and preCreate reads it.
     */
    private static final String PARAMS_EXPARAMS = "exparams";
    private String exparams;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View reloadView;
    private TextView load_error_action;
    private TextView tvRightTitle;

    private PGFragmentPagerAdapter pagerAdapter;

    private KGLoadingDialog loadingDialog;

    static PingouFragment newInstance(String exparams) {
        PingouFragment fragment = new PingouFragment();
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
        return R.layout.pg_fragment_pg;
    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tvRightTitle = (TextView) view.findViewById(R.id.tv_right_title);
        //空布局
        load_error_action = (TextView) view.findViewById(R.id.load_error_action);
        // The reload view belongs to this layout, so it is only shown or hidden, never added or
        // removed.
        reloadView = view.findViewById(R.id.reload);
        TextView load_error_tip = (TextView) reloadView.findViewById(R.id.load_error_tip);
        load_error_tip.setText(getEmptyText());

        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initData() {
        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.open(getActivity(), "welrenor://KGPGMyListVC?isneedlogin=1&isneedauth=1");
            }
        });

        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the whole category load; the reload view is hidden again only when
                // fillTopTabView receives categories.
                getPGTopTabs();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, run once the hosting activity is created.
        getPGTopTabs();
    }

    @Override
    protected boolean isSettingToolbar() {
        return true;
    }
    @Override
    protected boolean isSettingStatusbar() {
        return true;
    }

    @Override
    public String getEmptyText() {
        return "暂无商品";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplied on every hidden-state change, in either direction.
        setStatusBarColor(R.color.colorPrimary,0);
        setStatusBarDark(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The request is bound to STOP, so the dialog is also dismissed here instead of relying
        // only on complete.
        loadingDialog.dismiss();
    }

    private void getPGTopTabs() {
        PGHttpService.getPGProducts(exparams)
        .compose(RxSchedulers.<KGPGProductListResponse>compose())
        .compose(this.<KGPGProductListResponse>bindUntilEvent(FragmentEvent.STOP))
        .subscribe(new HttpObserver<KGPGProductListResponse>() {
            @Override
            protected void start() {
                loadingDialog.show();
            }

            @Override
            protected void success(KGPGProductListResponse response) {
                if (response.getPayload() != null) {
                    PGProductListBean bean = response.getPayload();
                    fillTopTabView(bean.getCategory());
                } else {
                    // A null payload shows the reload view but, unlike failed and error, leaves
                    // the tab layout's visibility as it was.
                    reloadView.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                }
            }

            @Override
            protected void failed(KGPGProductListResponse response) {
                ToastUtils.showShort(response.getMessage() + response.getStatus());
                reloadView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            }

            @Override
            protected void error(String msg) {
                ToastUtils.showShort(msg);
                reloadView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            }

            @Override
            protected void complete() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * An empty or missing category list hides the tabs and pager and shows the reload view;
     * otherwise the tabs and pager are rebuilt.
     */
    private void fillTopTabView(List<PGTopTabEntity> timesBeen) {
        if (EmptyUtils.isEmpty(timesBeen)) {
            tabLayout.setVisibility(View.GONE);
            reloadView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            // A new adapter is built on each call, so a retry replaces any earlier tabs instead of
            // adding to them.
            pagerAdapter = new PGFragmentPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < timesBeen.size(); i++) {
                PGTopTabEntity bean = timesBeen.get(i);
                // Each category's scheme is resolved to its fragment through the router, and the
                // category bean is stored with it for the tab view.
                Fragment fragment = RouterUtils.getFragment(getContext(), bean.getScheme());
                pagerAdapter.addFragment(fragment, bean);
            }

            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager creates one tab per adapter page, so the custom views can only be
            // attached after it.
            tabLayout.setupWithViewPager(viewPager);

            // Example: select flags 0, 1, 0 select the second tab. When several tabs are flagged,
            // each select() moves the selection, so the last flagged tab wins.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                KGPGTopTabView tabView = (KGPGTopTabView) pagerAdapter.getTabView(getContext(), i);
                // A missing tab or tab view skips that index, keeping the default tab look.
                if (tab != null && tabView != null) {
                    tab.setCustomView(tabView);
                    if (tabView.getBean().getSelect() == 1) {
                        tabView.setSelected(true);
                        tab.select();
                    }
                }
            }
            // Also undoes an earlier failure, which hid both the tabs and the pager.
            reloadView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }
}
