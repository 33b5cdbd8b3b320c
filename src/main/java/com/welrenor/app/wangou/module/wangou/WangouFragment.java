/*
 * Loads WG info from WGHttpService when the host activity is created and again on each
 * pull-to-refresh. It then renders the payload as a banner carousel, whose pages load and open
 * their own image and scheme, and as a vertical list of KGWGItemView rows. The rows are framed by
 * full-width dividers, with inset dividers between them. Each successful load rebuilds the list
 * from scratch, and the refresh spinner is cleared when the request completes. The exparams
 * argument arrives through newInstance and is read back in preCreate.
 */
package com.welrenor.app.wangou.module.wangou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.base.ui.view.banner.RecyclerViewBanner;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.wangou.R;
import com.welrenor.app.wangou.model.bean.WangouBean;
import com.welrenor.app.wangou.model.entity.ActivityEntity;
import com.welrenor.app.wangou.model.entity.BannerEntity;
import com.welrenor.app.wangou.net.WGHttpService;
import com.welrenor.app.wangou.net.response.KGWGInfoResponse;
import com.welrenor.app.wangou.view.KGWGItemView;
import com.welrenor.base.util.CompatUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.SizeUtils;
import com.welrenor.base.util.ToastUtils;
import com.welrenor.image.GlideUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

@Route("fragment.welrenor://KGWGHomeVC")
public class WangouFragment extends BaseFragment {

    /**
     * Bundle key used by both newInstance and preCreate; the two must agree.
     */
    private static final String PARAMS_EXPARAMS = "exparams";
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewBanner rvbBanner;
    private LinearLayout llWg;
    private String exparams;

    /**
     * Puts exparams in the arguments bundle, which the framework keeps across fragment recreation;
     * a null value is stored as null.
     */
    static WangouFragment newInstance(String exparams) {
        WangouFragment fragment = new WangouFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, exparams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void preCreate() {
        // Arguments are null when the fragment is built without newInstance, and exparams then
        // stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            exparams = bundle.getString(PARAMS_EXPARAMS);
            LogUtils.d("exparams=" + exparams);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.wg_fragment_wg;
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        rvbBanner = (RecyclerViewBanner) view.findViewById(R.id.rvb_banner);
        llWg = (LinearLayout) view.findViewById(R.id.ll_wg);
    }

    @Override
    protected void initListener() {
        // A pull reruns the same request; complete() turns the spinner off afterwards.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWGInfo();
            }
        });
    }

    /**
     * First load; later loads come only from the swipe listener.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getWGInfo();
    }

    @Override
    protected boolean isSettingToolbar() {
        return true;
    }

    @Override
    protected boolean isSettingStatusbar() {
        return true;
    }

    /**
     * Runs on both hide and show, so the status bar colour and dark mode are reapplied either way.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setStatusBarColor(R.color.colorPrimary, 0);
        setStatusBarDark(true);
    }

    /**
     * The subscription is bound to DESTROY_VIEW, so once the view is destroyed, any later response
     * is not delivered to these callbacks.
     */
    private void getWGInfo() {
        WGHttpService.getWGInfo()
                .compose(RxSchedulers.compose())
                .compose(this.<KGWGInfoResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGWGInfoResponse>() {
                    @Override
                    protected void success(KGWGInfoResponse response) {
                        // A null payload leaves whatever the previous load displayed untouched.
                        if (response.getPayload() != null) {
                            WangouBean bean = response.getPayload();
                            fillWGView(bean);
                        }
                    }

                    @Override
                    protected void failed(KGWGInfoResponse response) {
                        // Message and status are joined with no separator between them.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void complete() {
                        // Clears the spinner set by a pull; after the first, non-swipe load it is
                        // already off.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });


    }

    private void fillWGView(WangouBean bean) {

        // An empty banner list hides the carousel; a non-empty list replaces its data and
        // listeners.
        if (EmptyUtils.isEmpty(bean.getBanners())) {
            rvbBanner.setVisibility(View.GONE);
        } else {
            rvbBanner.setVisibility(View.VISIBLE);
            final List<BannerEntity> images = bean.getBanners();
            rvbBanner.setRvBannerData(images);
            // Both callbacks index into images, the list captured from this bean, so positions
            // must fall inside it.
            rvbBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                @Override
                public void switchBanner(int position, AppCompatImageView bannerView) {
                    GlideUtils.display(getContext(), bannerView, images.get(position).getImg());
                }
            });

            rvbBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
                @Override
                public void onClick(int position) {
                    RouterUtils.open(getContext(), images.get(position).getScheme());
                }
            });
        }

        // Cleared on every fill, even when activities is empty, so repeated loads never stack
        // rows.
        llWg.removeAllViews();

        if (EmptyUtils.isEmpty(bean.getActivities())) {
            llWg.setVisibility(View.GONE);
        } else {
            llWg.setVisibility(View.VISIBLE);
            List<ActivityEntity> activities = bean.getActivities();
            // Layout is a full divider, then rows separated by inset dividers, then a full
            // divider. Three activities give seven children (divider, A, inset, B, inset, C,
            // divider); one activity gives three.
            llWg.addView(getDividerVier());

            for (int i = 0; i < activities.size(); i++) {
                ActivityEntity entity = activities.get(i);
                // Each row gets its own params: full width, with height wrapping the row content.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                KGWGItemView view = new KGWGItemView(getContext());
                view.setLayoutParams(layoutParams);
                view.bind(entity);
                llWg.addView(view);
                // No inset divider after the last row, since the closing full divider follows it.
                if (i != activities.size() - 1) {
                    llWg.addView(getMarginDividerVier());
                }
            }
            llWg.addView(getDividerVier());
        }
    }

    /**
     * Returns a new 1dp full-width divider on each call, because an Android view can have only one
     * parent and each position needs its own.
     */
    private View getDividerVier() {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));
        view.setBackgroundColor(CompatUtils.getColor(R.color.divider_color));
        view.setLayoutParams(layoutParams);
        return view;
    }


    /**
     * Same 1dp divider but with a 15dp left margin, so it is inset from the list's left edge.
     */
    private View getMarginDividerVier() {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));
        view.setBackgroundColor(CompatUtils.getColor(R.color.divider_color));
        layoutParams.setMargins(SizeUtils.dp2px(15), 0, 0, 0);
        view.setLayoutParams(layoutParams);
        return view;
    }
}
