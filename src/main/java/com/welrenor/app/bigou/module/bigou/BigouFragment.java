/*
 * Fragment that fetches product categories for its exparams argument and turns each category into
 * a tab backed by a child fragment resolved from the category's scheme. The request runs once
 * during listener setup and again from the reload button, with a loading dialog shown while it
 * runs. A response with categories fills the ViewPager and TabLayout. A null payload, empty
 * categories, a failed status or an error hide the pager and show the reload view. The views from
 * initView and the dialog from initData must exist before initListener fires the first request.
 */
package com.welrenor.app.bigou.module.bigou;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.bigou.R;
import com.welrenor.app.bigou.model.bean.BGProductListBean;
import com.welrenor.app.bigou.model.entity.BGTopTabEntity;
import com.welrenor.app.bigou.module.bigou.adapter.BGFragmentPagerAdapter;
import com.welrenor.app.bigou.net.BGHttpService;
import com.welrenor.app.bigou.net.response.KGBGProductListResponse;
import com.welrenor.app.bigou.view.KGBGTopTabView;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

/**
 * Registered with the router under this fragment URI so it can be built from a scheme string.
 */
@Route("fragment.welrenor://KGBGHomeVC")
public class BigouFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView load_error_action;
    private View reloadView;

    private KGLoadingDialog loadingDialog;

    /**
     * Bundle key for the parameter string that is passed on to the product request.
     */
    private static final String PARAMS_EXPARAMS = "exparams";

    private String exparams;

    /**
     * The value travels in the arguments bundle so it survives fragment recreation; preCreate
     * reads it back.
     */
    static BigouFragment newInstance(String exparams) {
        BigouFragment instance = new BigouFragment();
        Bundle argment = new Bundle();
        argment.putString(PARAMS_EXPARAMS, exparams);
        instance.setArguments(argment);
        return instance;
    }


    @Override
    protected void preCreate() {
        Bundle args = getArguments();
        // Without arguments, exparams stays null and is sent to the request as null.
        if (args != null) {
            exparams = args.getString(PARAMS_EXPARAMS);
            LogUtils.d("exparams="+exparams);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.bg_fragment_bg;
    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        reloadView = view.findViewById(R.id.reload);
        load_error_action = (TextView) view.findViewById(R.id.load_error_action);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initData() {
        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        // Retry button that re-runs the whole request, which builds a fresh adapter on success.
        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBGTopTabs();
            }
        });
        getBGTopTabs();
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, resetting the status bar colour and dark icons each time.
        setStatusBarColor(R.color.colorPrimary, 0);
        setStatusBarDark(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the dialog on STOP; the request below runs on until the view is destroyed.
        loadingDialog.dismiss();
    }

    /**
     * 获取顶部时间段
     */
    private void getBGTopTabs() {
        // The request is bound to DESTROY_VIEW. Failures, errors, a null payload and empty
        // categories all switch to the reload view.
        BGHttpService.getBGProducts(exparams)
                .compose(RxSchedulers.<KGBGProductListResponse>compose())
                .compose(this.<KGBGProductListResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGBGProductListResponse>() {
                    @Override
                    protected void start() {
                        // Runs when the subscription starts, before any response arrives.
                        loadingDialog.show();
                    }

                    @Override
                    protected void success(KGBGProductListResponse response) {
                        // A present payload may still hold no categories; fillTopTabView handles
                        // that case.
                        if (response.getPayload() != null) {
                            BGProductListBean bean = response.getPayload();
                            fillTopTabView(bean.getCategory());
                        } else {
                            reloadView.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void failed(KGBGProductListResponse response) {
                        // Appends the status straight after the server message, with no separator.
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
                        // Closes the loading dialog once the stream finishes.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 填充顶部时间段视图
     */
    private void fillTopTabView(List<BGTopTabEntity> times) {
        // For a null or empty list no tabs are built, and the reload view is left as the only
        // content.
        if (EmptyUtils.isEmpty(times)) {
            tabLayout.setVisibility(View.GONE);
            reloadView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            // A new adapter is made on every call and replaces any earlier one after a reload; its
            // pages live in this fragment's child manager.
            BGFragmentPagerAdapter pagerAdapter = new BGFragmentPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < times.size(); i++) {
                BGTopTabEntity bean = times.get(i);
                // Each page fragment comes from routing the category's scheme, and the entity is
                // stored alongside it for later tab views.
                pagerAdapter.addFragment(RouterUtils.getFragment(getContext(),bean.getScheme()),bean);
            }
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager creates the tabs from the adapter, so the custom views can only
            // be set after this call.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // The adapter supplies each tab view by index to replace the default tab; if the
                // tab or the view is null, that tab keeps its default look.
                KGBGTopTabView topTabView = (KGBGTopTabView) pagerAdapter.getTabView(getContext(), i);
                if (tab != null && topTabView != null) {
                    tab.setCustomView(topTabView);
                }
            }
            tabLayout.setVisibility(View.VISIBLE);
            reloadView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

}
