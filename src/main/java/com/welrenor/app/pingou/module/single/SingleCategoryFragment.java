/*
 * Shows a row of tabs over a ViewPager, each page being a fragment resolved from a server-supplied
 * scheme. The "exparams" JSON string and the "changetitle" flag arrive as arguments and are read
 * in preCreate. initListener first attaches the tab listener and then starts getTopTabs. That
 * request sends exparams to the search endpoint and passes the returned items to fillTopTabView,
 * which builds pagerAdapter and the custom tab views. A loading dialog covers the request and is
 * dismissed on completion and again in onStop.
 */
package com.welrenor.app.pingou.module.single;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.google.gson.JsonObject;
import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.gson.GsonUtils;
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

/**
 * The fragment route lets the router build this fragment from a scheme, as fillTopTabView itself
 * does for its child pages.
 */
@Route("fragment.welrenor://KGSingleCategoryVC")
public class SingleCategoryFragment extends BaseFragment {
    private static final String PARAMS_EXPARAMS = "exparams";
    private static final String PARAMS_CHANGE_TITLE = "changetitle";

    private String exparams;
    private int changeTitle;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PGFragmentPagerAdapter pagerAdapter;
    private KGLoadingDialog loadingDialog;

    private int class_id;

    /**
     * The arguments are stored in a Bundle so that preCreate can read them again when the system
     * recreates the fragment.
     */
    static SingleCategoryFragment newInstance(String exparams, int changeTitle) {
        SingleCategoryFragment fragment = new SingleCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        bundle.putInt(PARAMS_CHANGE_TITLE, changeTitle);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * class_id is read from the "class_id" number inside exparams. A missing key, a non-numeric
     * value or an unparsable string throws inside the try, is logged, and leaves class_id at 0.
     */
    @Override
    protected void preCreate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exparams = bundle.getString(PARAMS_EXPARAMS);
            changeTitle = bundle.getInt(PARAMS_CHANGE_TITLE);

            JsonObject object = GsonUtils.str2Obj(exparams);
            try {
                class_id = object.get("class_id").getAsNumber().intValue();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }

            LogUtils.d("exparams=" + exparams);
            LogUtils.d("changetitle=" + changeTitle);

            LogUtils.d("class_id=" + class_id);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.pg_fragment_single_category;
    }

    @Override
    protected void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initData() {
        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only when changeTitle is 1 does the activity title follow the selected tab's
                // title. The tabs exist only after fillTopTabView has set pagerAdapter, so it is
                // non-null by the time this runs.
                if (changeTitle == 1) {
                    PGTopTabEntity bean = pagerAdapter.getBean(tab.getPosition());
                    getActivity().setTitle(bean.getTitle());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is registered before the request starts, so the tab.select() calls in
        // fillTopTabView also trigger the title change.
        getTopTabs();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Also dismissed here, so the dialog does not stay over a stopped screen.
        loadingDialog.dismiss();
    }

    private void getTopTabs() {
        // exparams is sent unchanged as the query. The subscription is bound to DESTROY_VIEW, so a
        // late response cannot reach views that have been torn down.
        PGHttpService.getPGProducts(exparams)
                .compose(RxSchedulers.compose())
                .compose(this.<KGPGProductListResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGPGProductListResponse>() {
                    @Override
                    protected void start() {
                        loadingDialog.show();
                    }

                    @Override
                    protected void success(KGPGProductListResponse response) {
                        // A response with no payload leaves the tabs untouched and still hidden or
                        // empty.
                        if (response.getPayload() != null) {
                            PGProductListBean bean = response.getPayload();
                            fillTopTabView(bean.getItems());
                        }
                    }

                    @Override
                    protected void failed(KGPGProductListResponse response) {
                        // The server message and the status code are joined directly, with no
                        // separator.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void complete() {
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Builds a new adapter on each call from the item list. Each item's scheme is turned into a
     * fragment through RouterUtils, and each item is kept as the bean for its page. An empty or
     * null list hides the tab bar.
     */
    private void fillTopTabView(List<PGTopTabEntity> items) {
        if (EmptyUtils.isEmpty(items)) {
            tabLayout.setVisibility(View.GONE);
            return;
        }

        pagerAdapter = new PGFragmentPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < items.size(); i++) {
            PGTopTabEntity bean = items.get(i);
            Fragment ft = RouterUtils.getFragment(getContext(), bean.getScheme());
            pagerAdapter.addFragment(ft, bean);
        }
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager recreates the tabs from the adapter, so custom views can only be set
        // after it. Otherwise they would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            KGPGTopTabView view = (KGPGTopTabView) pagerAdapter.getTabView(getContext(), index);

            if (tab != null && view != null) {
                tab.setCustomView(view);

                // An item whose select is 1 is pre-selected. If several items are marked, each is
                // selected in turn and the last one stays selected.
                if (view.getBean().getSelect() == 1) {
                    view.setSelected(true);
                    tab.select();
                }
            }
        }

        tabLayout.setVisibility(View.VISIBLE);
    }
}
