/*
 * Shows the flash-sale home page as a TabLayout over a ViewPager. The first page is a fixed
 * hot-sale list, and the other pages come from time slots loaded from the server. The exparams
 * string travels from newInstance through the arguments to preCreate and is sent with the tab
 * request, which onActivityCreated and the retry button start. A successful answer goes to
 * fillTopTabView, which builds the adapter, the tabs and their custom views. Sticky
 * KGCommonResponse events, received between onStart and onStop, either rebuild all tabs or pass
 * products to the selected page.
 */
package com.welrenor.app.qianggou.module.qiang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.gson.GsonUtils;
import com.welrenor.app.common.extension.http.api.response.KGCommonResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.product.ProductListFragment;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.model.base.bean.CommonProductBean;
import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.bean.QGOpenCartBean;
import com.welrenor.app.qianggou.model.bean.QGProductListBean;
import com.welrenor.app.qianggou.model.entity.QGTopTabEntity;
import com.welrenor.app.qianggou.module.qiang.adapter.QGFragmentPagerAdapter;
import com.welrenor.app.qianggou.net.QGHttpService;
import com.welrenor.app.qianggou.net.response.KGQGOpenCartResponse;
import com.welrenor.app.qianggou.net.response.KGQGProductListResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：QG页面
 */
@Route("fragment.welrenor://KGQGHomeVC")
public class QianggouFragment extends BaseFragment{
    private static final String PARAMS_EXPARAMS = "exparams";

    private View tabHot;
    private ImageButton ibtnHot;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvSearch;
    private ImageView ivCart;
    private View reloadView;
    private TextView load_error_action;

    /**
     * One dialog serves both the tab and cart requests; it is created in initData and dismissed in
     * onStop as well as on each request's complete.
     */
    private KGLoadingDialog loadingDialog;

    private QGFragmentPagerAdapter pagerAdapter;
    private String exparams;

    static QianggouFragment newInstance(String exparams) {

        QianggouFragment fragment = new QianggouFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The pages are built anew with each view (fillTopTabView), so none comes back from a saved state.
        super.onCreate(null);
    }

    @Override
    protected void preCreate() {
        Bundle bundle = this.getArguments();
        // Without arguments exparams stays null, and the tab request is sent with null.
        if (bundle != null) {
            exparams = bundle.getString(PARAMS_EXPARAMS);
            LogUtils.d(TAG, "exparams=" + exparams);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.qg_fragment_qg;
    }

    @Override
    protected void initView(View view) {
        tabHot = view.findViewById(R.id.tab_hot);
        ibtnHot = (ImageButton) view.findViewById(R.id.ib_hot);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        ivCart = (ImageView) view.findViewById(R.id.iv_shop_cart);
        reloadView = view.findViewById(R.id.reload);
        load_error_action = (TextView) view.findViewById(R.id.load_error_action);

        // Keeps one neighboring page on each side of the shown page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setSaveEnabled(false); // nor its old pages: see onCreate
    }

    @Override
    protected void initData() {
        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        ibtnHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hot button jumps back to page 0, the hot-sale page that fillTopTabView puts
                // first.
                viewPager.setCurrentItem(0);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The hot shortcut is hidden while page 0 is shown and visible on any other page,
                // so it only appears when it leads somewhere else.
                tabHot.setVisibility(tab.getPosition() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCart();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动搜索页
                RouterUtils.open(getContext(), "welrenor://KGSearchVC");
            }
        });

        load_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same tab request after a load failure.
                getQGTopTabs();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 首次加载顶部标签
        getQGTopTabs();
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
        // Runs on both hide and show, re-applying colorPrimary and the dark status-bar mode each
        // time.
        setStatusBarColor(R.color.colorPrimary, 0f);
        setStatusBarDark(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any sticky KGCommonResponse posted while the fragment was stopped,
        // through onReceiveKGCommonResponse on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The cart request is disposed at STOP, so its complete callback may not run; dismissing
        // here keeps the dialog from staying open.
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // pagerAdapter is a field that outlives the view, so it is cleared here before the view
        // goes; it is null if the tabs never loaded.
        if (pagerAdapter != null) {
            pagerAdapter.clear();
        }
        super.onDestroyView();
    }

    private void getQGTopTabs() {
        // Bound to DESTROY_VIEW so that no callback touches reloadView, viewPager or tabLayout
        // after the view is gone.
        QGHttpService.getQGProducts(exparams)
                .compose(RxSchedulers.<KGQGProductListResponse>compose())
                .compose(this.<KGQGProductListResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGQGProductListResponse>() {
                    @Override
                    protected void start() {
                        QianggouFragment.this.loadingDialog.show();
                    }

                    @Override
                    protected void success(KGQGProductListResponse response) {
                        // A success without payload shows the reload view like a failure, but
                        // leaves tabLayout's visibility as it was.
                        if(null != response.getPayload()) {
                            QGProductListBean bean = response.getPayload();
                            fillTopTabView(bean.getTimes());
                        } else {
                            reloadView.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void failed(KGQGProductListResponse response) {
                        // The toast joins message and status with no separator, so message "busy"
                        // and status 500 read "busy500".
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
                        QianggouFragment.this.loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean isReload() {
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveKGCommonResponse(KGCommonResponse response) {
        Log.d(TAG, "接收到：onReceiveKGCommonResponse");
        // Removed at once so the same sticky event is not delivered again at the next onStart.
        EventBus.getDefault().removeStickyEvent(response);

        // The payload is turned back into JSON and read as QGProductListBean to look for times;
        // when there are none, the same string is read again as CommonProductBean.
        String responseStr = GsonUtils.obj2Str(response.getPayload());

        QGProductListBean bean = GsonUtils.convertJson2Bean(responseStr, QGProductListBean.class);
        List<QGTopTabEntity> times = bean.getTimes();
        if (EmptyUtils.isEmpty(times)) {
            // Precondition: the selected page is a ProductListFragment. An event without times only
            // refreshes that page's products, and does nothing before the tabs exist.
            if (pagerAdapter == null) {
                return;
            }
            ProductListFragment mFragment = (ProductListFragment) pagerAdapter.getItem(tabLayout.getSelectedTabPosition());
            mFragment.setProductBean(GsonUtils.convertJson2Bean(responseStr, CommonProductBean.class));

        }else {
            // Before rebuilding, the old pages are cleared and the host FragmentManager's back
            // stack is popped; the count is read once, so with 2 entries popBackStack is called
            // twice.
            if (pagerAdapter != null) {
                pagerAdapter.clear();
            }
            // 清空回退栈
            int backStackCount = getFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < backStackCount; i++) {
                getFragmentManager().popBackStack();
            }

            fillTopTabView(times);
        }
    }

    private void fillTopTabView(List<QGTopTabEntity> times) {
        if (EmptyUtils.isEmpty(times)) {
            tabLayout.setVisibility(View.GONE);
            reloadView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            // Inserting the hot tab at index 0 changes the caller's list, so times.get(i) below
            // lines up with pager position i: 3 server slots give 4 pages, with the server slots
            // at positions 1 to 3.
            times.add(0, getHotSaleTab());
            // A new adapter on the child FragmentManager replaces any earlier one, and each page
            // comes from routing its tab's scheme through RouterUtils.
            pagerAdapter = new QGFragmentPagerAdapter(getChildFragmentManager());

            for (int i = 0; i < times.size(); i++) {
                QGTopTabEntity bean = times.get(i);
                Fragment fragment = RouterUtils.getFragment(getContext(), bean.getScheme());
                pagerAdapter.addFragment(fragment, bean);
            }
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Custom views are set after setupWithViewPager, which creates the tabs; position 0
            // inflates qg_view_tab_hot and the rest come from pagerAdapter.getTabView.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View topTabView;
                if (i == 0) {
                    topTabView = LayoutInflater.from(getContext()).inflate(R.layout.qg_view_tab_hot, null);
                } else {
                    topTabView = pagerAdapter.getTabView(getContext(), i);
                }
                tab.setCustomView(topTabView);
                // Every entry with select 1 calls tab.select() in turn, so when several are
                // marked, the last one ends up selected.
                if (times.get(i).getSelect() == 1) {
                    tab.select();
                }
            }
            tabLayout.setVisibility(View.VISIBLE);
            reloadView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    private QGTopTabEntity getHotSaleTab() {
        QGTopTabEntity entity = new QGTopTabEntity();
        // The hot tab is built here rather than received, with label "热卖榜" and plan flag "hot".
        entity.setTime_str("热卖榜");
        entity.setPlan_flag("hot");
        // Routes the first page to the product list with theme "hot" and page 1.
        entity.setScheme("welrenor://KGListVC?exparams={\"theme\":\"hot\",\"page\":1}");
        return entity;
    }

    /**
     * 打开购物车
     */
    private void openCart() {
        // Bound to STOP, which is why onStop dismisses the shared dialog itself.
        QGHttpService.openCart()
                .compose(RxSchedulers.<KGQGOpenCartResponse>compose())
                .compose(this.<KGQGOpenCartResponse>bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGQGOpenCartResponse>() {
                    @Override
                    protected void start() {
                        QianggouFragment.this.loadingDialog.show();
                    }

                    @Override
                    protected void success(KGQGOpenCartResponse response) {
                        // On success the payload's scheme is opened with RouterUtils; a null
                        // payload only lets complete dismiss the dialog.
                        if(null != response.getPayload()) {

                            QGOpenCartBean bean = response.getPayload();
                            RouterUtils.open(getActivity(), bean.getScheme());
                        }
                    }

                    @Override
                    protected void failed(KGQGOpenCartResponse response) {
                        // Same message-plus-status toast as the tab request, but the page views
                        // are left untouched.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void complete() {
                        QianggouFragment.this.loadingDialog.dismiss();
                    }
                });
    }
}
