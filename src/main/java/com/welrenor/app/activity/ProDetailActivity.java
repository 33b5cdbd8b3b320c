/*
 * Shows one product's detail screen: reads plan id, plan type, group-buy id and related extras
 * from the launching intent, hands them to a ProDetailPresenter, and renders the body and status
 * given to bindView into a data-bound layout. The overridden listener callbacks (status changes,
 * countdown ticks, favorite changes, price, coupons) update that same layout, while the activity
 * itself owns the banner carousel, four detail tabs and a scroll handler that fades the toolbar
 * and pins a floating tab bar. mBody and mStatus hold the last bound response; the tab builders
 * return early until bindView has set mBody. A cart-change receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.welrenor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.WebViewService;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.data.PriceInfo;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.databinding.ActivityProDetailBinding;
import com.welrenor.app.gui.KGProFrameLayout;
import com.welrenor.app.gui.KGProTextView;
import com.welrenor.app.gui.KGProView;
import com.welrenor.app.gui.TagInfo;
import com.welrenor.app.core.KGBaichuan;
import com.welrenor.app.listener.TimesScrollListener;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.KGGetProductDetailBody;
import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.net.body.bean.DescFragmentBean;
import com.welrenor.app.net.body.bean.GroupAssistBean;
import com.welrenor.app.net.body.bean.ItemPropertyBean;
import com.welrenor.app.net.body.bean.RateItemBean;
import com.welrenor.app.net.body.bean.TagsBean;
import com.welrenor.app.popup.CouponPopupListener;
import com.welrenor.app.popup.CouponPopupWindow;
import com.welrenor.app.presenter.ProDetailPresenter;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.viewgroup.BadgeDrawer;
import com.welrenor.app.viewgroup.ProDetailListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under two link names; the QLinkExtra fields below use the same keys that initExtras
 * reads directly from the launching intent.
 */
@QLinkActivity(value = {"KGProductVC", "KGProductVC.detail"})
public class ProDetailActivity extends BaseActivity implements ViewTreeObserver.OnScrollChangedListener, PullToRefreshBase.OnRefreshListener<ScrollView>, TimesScrollListener, BadgeDrawer, ProDetailListener {
    static final String TAG = ProDetailActivity.class.getSimpleName();

    ActivityProDetailBinding binding;

    // Intent extra keys shared by initExtras, the QLinkExtra bindings and OnGroupJoin, which
    // relaunches this activity with three of them.
    public final static String PARAMS_SPM_ID = "spm_Id";
    public final static String PARAMS_PLAN_ID = "plan_id";
    public final static String PARAMS_PLAN_TYPE = "plan_type";
    public final static String PARAMS_PINTUAN_ID = "pintuan_id";
    public final static String PARAMS_OPEN_IID = "open_id";
    public final static String PARAMS_VOLUME = "volume";

    @QLinkExtra(name = PARAMS_SPM_ID)
    int mSPMId = 100;
    @QLinkExtra(name = PARAMS_PLAN_ID)
    int mPlanId;
    @QLinkExtra(name = PARAMS_PLAN_TYPE)
    String mPlanType;
    @QLinkExtra(name = PARAMS_PINTUAN_ID)
    int mPinTuanId;
    @QLinkExtra(name = PARAMS_OPEN_IID)
    String mOpen_iid;
    @QLinkExtra(name = PARAMS_VOLUME)
    int mVolume;

    // Created in onCreate from the extras; receives refresh, coupon clicks and activity results,
    // and is destroyed in onDestroy.
    private ProDetailPresenter mPresenter;

    private CBViewHolderCreator<BannerHolderView> viewHolderCreator;

    // Image URLs for the banner, rebuilt on every bindView from the plan image plus the item
    // pictures.
    private List<String> mBannerArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("----------------- ProDetailActivity ----------------- ");
        Log.d(TAG, "onCreate");
        // Must run before the binding is set up, since the plan type and group-buy id read here
        // are pushed into the layout right after.
        initExtras();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_detail);

        binding.setLanguages(getLanguages());

        binding.setPlanType(mPlanType);

        binding.setPinTuanId(mPinTuanId);

        // Initial cart badge value; the CART_CHANGE receiver keeps it current afterwards.
        binding.setCartCount(UserManager.getInstance(getContext()).getCartCount());

        binding.setAliLogin(KGBaichuan.isAliLogin(getContext()));

        // the first group-buy product opens on the rules tab once
        if ("pintuan".equals(mPlanType) && UserManager.getInstance(getContext()).isFirstPintuan()) {
            if (UserManager.getInstance(getContext()).isFirstPintuan()) {
                UserManager.getInstance(getContext()).setFirstPintuan(false);
            }
            binding.setSelectTab(3);
        } else {
            binding.setSelectTab(0);
        }

        // The cart entry is hidden when the remote config switch is 0 or for group-buy plans,
        // whatever the switch says.
        if (ConfigManager.getInstance(this).getConfig().getSwitch_cart() == 0 ||
                "pintuan".equals(mPlanType)) {
            binding.cartView.setVisibility(View.GONE);

        }
        mBannerArray = new ArrayList<>();

        ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
        // Setting the height to the screen width makes the banner square, e.g. 1080 px wide gives
        // a 1080 px tall carousel.
        params.height = getScreenWidth();
        binding.banner.setLayoutParams(params);
        binding.banner.setCanLoop(true);
        binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        binding.banner.setPageIndicator(new int[]{
                R.drawable.indicator_on,
                R.drawable.indicator_off
        });

        viewHolderCreator = new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView();
            }
        };

        binding.pintuanRuleWebView.setVerticalScrollBarEnabled(false);
        binding.pintuanRuleWebView.getSettings().setJavaScriptEnabled(true);

        binding.couponsView.setOnClickCouponsListener(this);
        binding.groupAssistView.setOnGroupJoinListener(this);

        binding.tvPlanType.setPlanType(mPlanType);
        binding.tvPriceDesc.setPlanType(mPlanType);
        // Only the seven listed plan types get a label; any other value leaves tvPlanType with its
        // layout text.
        switch (mPlanType) {
            case "normal":
                binding.tvPlanType.setText(getLanguages().kg_normal);
                break;
            case "dujia":
                binding.tvPlanType.setText(getLanguages().kg_dujia);
                break;
            case "fanxian":
                binding.tvPlanType.setText(getLanguages().kg_fanxian);
                break;
            case "lingquan":
                binding.tvPlanType.setText(getLanguages().kg_lingquan);
                break;
            case "pintuan":
                binding.tvPlanType.setText(getLanguages().kg_pintuan);
                break;
            case "tmall":
                binding.tvPlanType.setText(getLanguages().kg_search_type_tmall);
                break;
            case "taobao":
                binding.tvPlanType.setText(getLanguages().kg_search_type_taobao);
                break;
        }

        // start runs before setPresenter, so the layout receives a presenter that has already
        // begun loading.
        mPresenter = new ProDetailPresenter(this, mSPMId, mPlanId, mPlanType, mPinTuanId, mOpen_iid, mVolume);
        mPresenter.start();
        binding.setPresenter(mPresenter);

        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        binding.scrollView.setOnRefreshListener(this);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initBackAliWebView();
        // Paired with unregisterReceiver in onDestroy; the receiver only reacts to this one action
        // string.
        registerReceiver(broadcastReceiver, new IntentFilter("com.welrenor.app.CART_CHANGE"));
    }

    // Each extra is read only when present, so missing keys keep the field defaults: spm 100, ints
    // 0, open id null, and plan type forced to normal.
    public void initExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAMS_SPM_ID)) {
            mSPMId = intent.getIntExtra(PARAMS_SPM_ID, 0);
            Log.d(TAG, "PARAMS_SPM_ID:" + mSPMId);
        }
        if (intent.hasExtra(PARAMS_PLAN_ID)) {
            mPlanId = intent.getIntExtra(PARAMS_PLAN_ID, 0);
            Log.d(TAG, "PARAMS_PLAN_ID:" + mPlanId);
        }
        if (intent.hasExtra(PARAMS_PLAN_TYPE)) {
            mPlanType = intent.getStringExtra(PARAMS_PLAN_TYPE);
            Log.d(TAG, "PARAMS_PLAN_TYPE:" + mPlanType);
        } else {
            mPlanType = "normal";
        }
        if (intent.hasExtra(PARAMS_PINTUAN_ID)) {
            mPinTuanId = intent.getIntExtra(PARAMS_PINTUAN_ID, 0);
            Log.d(TAG, "PARAMS_PINTUAN_ID:" + mPinTuanId);
        }
        if (intent.hasExtra(PARAMS_OPEN_IID)) {
            mOpen_iid = intent.getStringExtra(PARAMS_OPEN_IID);
            Log.d(TAG, "PARAMS_OPEN_IID:" + mOpen_iid);
        }
        if (intent.hasExtra(PARAMS_VOLUME)) {
            mVolume = intent.getIntExtra(PARAMS_VOLUME, 0);
            Log.d(TAG, "PARAMS_VOLUME:" + mVolume);
        }
    }

    private WebViewClient mWebViewClient;
    private WebViewService mWebViewService;

    // Binds the Alibaba WebViewService to backWebView, the view that bindView later loads back_url
    // into and that onActivityResult passes to CallbackContext.
    public void initBackAliWebView() {
        mWebViewClient = new WebViewClient();
        mWebViewService = AlibabaSDK.getService(WebViewService.class);
        mWebViewService.bindWebView(binding.backWebView, mWebViewClient);
    }

    private KGGetProductDetailBody mBody;

    // Last product status from bindView or onProStatusChange; status 1 is the one that shows
    // reminder text on the buy buttons.
    private int mStatus;

    @Override
    public View getPopWindowParentView() {
        return binding.popParentView;
    }

    // While status is 1 the buy buttons are rewritten so the reminder wording follows the new
    // favorite value; in other states only the bound favorite flag changes.
    @Override
    public void onFavoriteChange(int favorite) {
        if (1 == mStatus)
            setWaitingBuyText(favorite, mBody.getWelrenor().getStart_time_desc());
        binding.setFavorite(favorite);
    }

    @Override
    public void setPriceInfo(PriceInfo priceInfo) {
        binding.tvPrice.setText(priceInfo.getPriceText(getLanguages()));
        binding.tvPriceDesc.setText(priceInfo.getPriceDescText(getLanguages()));
    }

    @Override
    public PullToRefreshScrollView getScrollView() {
        return binding.scrollView;
    }

    @Override
    public ViewGroup getBodyView() {
        return binding.bodyView;
    }

    // Stores the response, pushes it into the binding and the child views, then ends by replaying
    // onProStatusChange and the current tab so button text and detail content match the new body.
    // Called again on refresh, so every step here must tolerate running more than once.
    @Override
    public void bindView(int status, KGGetProductDetailBody body) {
        mBody = body;
        mStatus = status;
        // back_url is only loaded when non-empty, into the web view bound to the Alibaba service.
        if (!TextUtils.isEmpty(mBody.getWelrenor().getBack_url())) {
            Log.d(TAG, "request back url:" + mBody.getWelrenor().getBack_url());
            binding.backWebView.loadUrl(mBody.getWelrenor().getBack_url());
        }
        binding.setBody(body);
        binding.setStatus(status);
        binding.setFavorite(body.getWelrenor().getFavorite());

        // Positions the tips once layout has measured the buttons, then removes itself so it runs
        // once per bindView.
        binding.llBuyGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.llBuyGroup.getVisibility() == View.VISIBLE) {
                    int location[] = new int[2];
                    binding.llBuyGroup.getLocationOnScreen(location);
                    Log.d(TAG, "llBuyGroup,x:" + location[0] + ",y:" + location[1]);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.buyGroupTip.getLayoutParams();
                    // Centers the tip over the button: x 100, button width 200, tip width 80 gives
                    // leftMargin 100 + (200 - 80) / 2 = 160.
                    params.leftMargin = location[0] + (binding.llBuyGroup.getMeasuredWidth() - binding.buyGroupTip.getMeasuredWidth()) / 2;
                    binding.buyGroupTip.setLayoutParams(params);
                }
                if (binding.tvBuyByGroupJoin.getVisibility() == View.VISIBLE) {
                    int location[] = new int[2];
                    binding.tvBuyByGroupJoin.getLocationOnScreen(location);
                    Log.d(TAG, "tvBuyByGroupJoin,x:" + location[0] + ",y:" + location[1]);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.groupJoinTip.getLayoutParams();
                    params.leftMargin = location[0] + (binding.tvBuyByGroupJoin.getMeasuredWidth() - binding.groupJoinTip.getMeasuredWidth()) / 2;
                    binding.groupJoinTip.setLayoutParams(params);
                }
                // Removed from llBuyGroup's observer, the same one it was added to; leaving it
                // would re-run on every layout pass.
                binding.llBuyGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (!TextUtils.isEmpty(body.getWelrenor().getPintuan_rule_text()))
            binding.pintuanRuleWebView.loadDataWithBaseURL(null, body.getWelrenor().getPintuan_rule_text(), "text/html", "utf-8", null);
        // Cleared first so a refresh replaces the pages instead of appending to the previous list.
        mBannerArray.clear();
        if (body.getItem_info() != null && body.getItem_info().getPics() != null && body.getItem_info().getPics().getString().size() > 0) {
            if (body.getItem_info().getPics() != null)
                mBannerArray.add(body.getWelrenor().getPlan_img());
            List<String> pics = body.getItem_info().getPics().getString();
            for (int i = 1; i < pics.size(); i++)
                mBannerArray.add(pics.get(i));
            binding.banner.setPages(viewHolderCreator, mBannerArray);
        }

        binding.proStatusView.setStatus(status);
        binding.proStatusView.setData(status, mPlanType, body);
        binding.couponsView.bindView(body.getCoupons());
        binding.groupAssistView.bindView(body.getWelrenor().getPintuan_assist());
        if (body.getWelrenor().getTags() != null && body.getWelrenor().getTags().size() != 0) {
            // 初始化自己需要的数据源
            List<TagInfo> tagInfoList = new ArrayList<>();
            // 将获取的数据存入tagInfoList中
            for (TagsBean tag : body.getWelrenor().getTags()) {
                if (!TextUtils.isEmpty(tag.getWord())) {
                    // The tag color is parsed as hex and a full alpha byte is ORed in, so "ff6600"
                    // becomes 0xffff6600; tags with an empty word are skipped.
                    TagInfo tagInfo = new TagInfo(tag.getWord(), false, ContextCompat.getColor(getContext(), R.color.kg_product_tag_text), Integer.valueOf(tag.getColor(), 16).intValue() | 0xff000000);
                    tag.getColor();
                    tagInfoList.add(tagInfo);
                }
            }
            // 传给控件
            binding.tagsView.setTags(tagInfoList);
        } else {
            // Hidden when the tag list is null or empty; nothing here makes it visible again on a
            // later bind.
            binding.tagsView.setVisibility(View.GONE);
        }
        // Replays the status handler so button text matches the freshly bound body, then rebuilds
        // the selected tab's content from it.
        onProStatusChange(mStatus);
        onSelectTabChange(binding.getSelectTab());
    }

    // Propagates the status to the status view, the binding and every KG child view, then sets the
    // buy buttons' text by status: 1 reminder text, 2 buy, 3 sold out, 4 ended. Other values only
    // propagate. Reads mBody for status 1 and 2, so it relies on bindView having run.
    @Override
    public void onProStatusChange(int status) {
        Log.d(TAG, "onProStatusChange:" + status);
        mStatus = status;
        binding.proStatusView.setStatus(mStatus);
        binding.setStatus(mStatus);
        setAllChildProStatus(binding.bodyView, mStatus);
        switch (mStatus) {
            case 1:
                setWaitingBuyText(mBody.getWelrenor().getFavorite(), mBody.getWelrenor().getStart_time_desc());
                break;
            case 2:
                // A coupon plan with no coupons disables the buy button and shows the no-coupon
                // text; with coupons it re-enables it and restores the button color state list.
                if ("lingquan".equals(mPlanType)) {
                    if (mBody.getCoupons() == null || mBody.getCoupons().size() == 0) {
                        binding.tvBuy.setEnabled(false);
                        binding.tvBuy.setText(getLanguages().kg_product_detail_no_coupon);
                        binding.tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));
                    } else {
                        binding.tvBuy.setEnabled(true);
                        binding.tvBuy.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.pro_buy_text));
                        binding.tvBuy.setText(getLanguages().kg_product_detail_buy);
                        binding.tvBuyByGroupJoin.setText(getLanguages().kg_group_list_by_join_button);
                    }
                } else {
                    binding.tvBuy.setText(getLanguages().kg_product_detail_buy);
                    binding.tvBuyByGroupJoin.setText(getLanguages().kg_group_list_by_join_button);
                }
                break;
            case 3:
                binding.tvBuy.setText(getLanguages().kg_product_detail_sell_out);
                binding.tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));
                binding.tvBuyByGroupJoin.setText(getLanguages().kg_product_detail_sell_out);
                binding.tvBuyByGroupJoin.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));
                break;
            case 4:
                binding.tvBuy.setText(getLanguages().kg_product_detail_end);
                binding.tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));
                binding.tvBuyByGroupJoin.setText(getLanguages().kg_product_detail_end);
                binding.tvBuyByGroupJoin.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));
                break;
        }
    }

    // A favorite value of 2 gives the cancel-reminder wording, any other value the set-reminder
    // wording, each prefixed with the start time text, on both buy buttons.
    private void setWaitingBuyText(int favorite, String time) {
        if (favorite == 2) {
            binding.tvBuy.setText(time + " 取消开抢提醒");
            binding.tvBuyByGroupJoin.setText(time + " 取消开抢提醒");
        } else {
            binding.tvBuy.setText(time + " 开抢提醒");
            binding.tvBuyByGroupJoin.setText(time + " 开抢提醒");
        }
    }

    // Depth-first walk of the whole view tree; a KG view that is also a ViewGroup gets the status
    // and is then descended into.
    private void setAllChildProStatus(ViewGroup parent, int status) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof KGProTextView)
                ((KGProTextView) child).setProStatus(status);
            else if (child instanceof KGProView)
                ((KGProView) child).setProStatus(status);
            else if (child instanceof KGProFrameLayout)
                ((KGProFrameLayout) child).setProStatus(status);
            if (child instanceof ViewGroup) {
                setAllChildProStatus((ViewGroup) child, status);
            }
        }
    }

    @Override
    public void onCountDownTimeChange(String text, int day, int hour, int min, int sec) {
        binding.proStatusView.setCountdown(day, hour, min, sec);
    }

    CouponPopupWindow couponPopupWindow;

    @Override
    public void showCoupon(CouponBean coupon, boolean isPintuanCoupon, CouponPopupListener listener) {
        // A new popup is built on every call; the field only points at the one currently shown.
        couponPopupWindow = new CouponPopupWindow(ProDetailActivity.this, coupon.getUrl(), isPintuanCoupon);
        couponPopupWindow.showAtLocation(getPopWindowParentView(), Gravity.CENTER, 0, 0);
        if (listener != null) {
            couponPopupWindow.setCouponListener(listener);
        }
        couponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the reference on dismiss means onActivityResult only forwards results
                // to an open popup.
                couponPopupWindow = null;
            }
        });
    }

    @Override
    public void onAliAuthorizationSucceed() {
        binding.setAliLogin(true);
    }

    // False until the first scroll callback, which only sets it and returns.
    boolean isScroll = false;

    // Counts how often the tab bar has been found under the toolbar; the first time returns early
    // without showing the floating bar.
    int showProDetailCount = 0;

    // The left side of the first test compares a height with itself and is never true, so the
    // first callback only sets isScroll and each later one updates the scroll-top button, toolbar
    // fade and floating tab bar.
    @Override
    public void onScrollChanged() {
        Rect rcBar = new Rect();
        binding.scrollContent.getLocalVisibleRect(rcBar);

        Rect rcBanner = new Rect();
        binding.banner.getLocalVisibleRect(rcBanner);

        int location[] = new int[2];
        binding.proStatusView.getLocationOnScreen(location);

        int proFloatLocation[] = new int[2];
        binding.tabBar.getLocationOnScreen(proFloatLocation);
        Log.d(TAG, "onScrollChanged: top=" + rcBar.top);
        if (rcBanner.bottom - rcBanner.top < (rcBanner.height()) || isScroll) {
            // The scroll-top button appears once the visible top of scrollContent passes 50 dp.
            if (rcBar.top > DisplayUtils.dpToPx(this, 50)) {
                if (binding.btnScrollTop.getVisibility() != View.VISIBLE) {
                    binding.btnScrollTop.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.btnScrollTop.getVisibility() != View.GONE) {
                    binding.btnScrollTop.setVisibility(View.GONE);
                }
            }

            // py is where proStatusView sits on screen before any scroll, right under the banner
            // and status bar.
            float py = binding.banner.getMeasuredHeight() + DisplayUtils.getStatusBarHeight(this);

            float alphaHeight = binding.banner.getMeasuredHeight() - binding.toolbar.getMeasuredHeight();
            // Fades over the banner height less the toolbar: banner 1080, status bar 60, toolbar
            // 150 gives py 1140 and span 930, so y 1140 yields alpha 0 and y 210 yields 1; values
            // beyond are clamped.
            float alpha = (py - location[1]) / alphaHeight;
            if (alpha > 1) alpha = 1;
            if (alpha < 0) alpha = 0;
            binding.toolbarBackground.setAlpha(alpha);
            binding.toolbarTitle.setAlpha(alpha);
            // The floating bar shows once the real tab bar's top reaches the bottom of the
            // toolbar, and only while the real tab bar itself is visible.
            if (proFloatLocation[1] <=
                    binding.toolbar.getMeasuredHeight() + DisplayUtils.getStatusBarHeight(this)) {
                if (showProDetailCount++ == 0) {
                    return;
                }
                if (binding.tabBar.getVisibility() == View.VISIBLE && binding.floatingTabBar.getVisibility() != View.VISIBLE) {
                    binding.floatingTabBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.floatingTabBar.getVisibility() != View.GONE) {
                    binding.floatingTabBar.setVisibility(View.GONE);
                }
            }
        } else {
            isScroll = true;
            return;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        mPresenter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-turns every 5000 ms only while the screen is in the foreground; onPause stops it.
        binding.banner.startTurning(5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.banner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.groupAssistView.stopCountdown();
        // Stops the group countdown and releases the presenter before the receiver is dropped; the
        // null check guards the field, which is always assigned at construction.
        mPresenter.destroy();
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult,requestCode:" + requestCode + ",resultCode:" + resultCode);
        // The presenter is called outside the try, so its exceptions propagate; the Alibaba
        // callback and the coupon popup are inside it and only print.
        binding.getPresenter().onActivityResult(requestCode, resultCode, data);

        try {
            CallbackContext.onActivityResult(requestCode, resultCode, data, binding.backWebView);
            if (null != couponPopupWindow) {
                couponPopupWindow.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnClickCoupon(CouponBean clickedCoupon) {
        binding.getPresenter().onClickCoupon(clickedCoupon);
    }

    // Opens a new instance of this screen for the chosen group, keeping plan id and type; spm,
    // open id and volume are not passed, so the new one uses the defaults from initExtras.
    @Override
    public void OnGroupJoin(GroupAssistBean bean) {
        Log.d(TAG, "OnGroupJoin");
        startActivity(new Intent(this, ProDetailActivity.class)
                .putExtra(PARAMS_PLAN_ID, mPlanId)
                .putExtra(PARAMS_PLAN_TYPE, mPlanType)
                .putExtra(PARAMS_PINTUAN_ID, bean.getPintuan_id())
        );
    }

    // One ImageView per holder, created by the banner through viewHolderCreator; UpdateUI loads
    // the page's URL into it with the default picture as placeholder.
    public class BannerHolderView implements Holder<String> {
        private ImageView mBannerView;

        @Override
        public View createView(Context context) {
            mBannerView = new ImageView(context);
            mBannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mBannerView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageLoader.getInstance().displayImage(data, new ImageViewAware(mBannerView, false),
                    DisplayUtils.getImageLoaderDisplayImageOptions(R.drawable.default_pic));
        }
    }

    // Rebuilds the description tab: text fragments become TextViews, img fragments become
    // ImageViews loaded from the fragment content, other labels are skipped. If the description
    // list is missing, the container stays empty.
    void showProductDesc() {
        if (mBody != null) {
            binding.setSelectTab(0);
            binding.detailContainer.removeAllViews();
            LinearLayout parent = new LinearLayout(getContext());
            parent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.setOrientation(LinearLayout.VERTICAL);
            if (mBody.getMobile_desc_info() != null && mBody.getMobile_desc_info().getDesc_list() != null && mBody.getMobile_desc_info().getDesc_list().getDesc_fragment() != null) {
                for (DescFragmentBean desc_fragment : mBody.getMobile_desc_info().getDesc_list().getDesc_fragment()) {
                    Log.d(TAG, "Label:" + desc_fragment.getLabel());
                    if (desc_fragment.getLabel().equals("text")) {
                        TextView textView = new TextView(getContext());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setText(desc_fragment.getContent());
                        parent.addView(textView);
                    } else if (desc_fragment.getLabel().equals("img")) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ImageLoader.getInstance().displayImage(desc_fragment.getContent(), new ImageViewAware(imageView, false),
                                DisplayUtils.getImageLoaderDisplayImageOptions(R.drawable.default_pic), null);
                        parent.addView(imageView);
                    }
                }
                binding.detailContainer.addView(parent);
            }
        }
    }

    // Rebuilds the parameters tab with one inflated name/value row per item property; an empty
    // list still adds an empty column.
    void showProductParams() {
        if (mBody != null) {
            binding.setSelectTab(1);
            binding.detailContainer.removeAllViews();
            LinearLayout parent = new LinearLayout(getContext());
            parent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.setOrientation(LinearLayout.VERTICAL);
            if (mBody.getItem_info() != null && mBody.getItem_info().getItem_props() != null && mBody.getItem_info().getItem_props().getItem_property() != null) {
                for (ItemPropertyBean item_property : mBody.getItem_info().getItem_props().getItem_property()) {
                    View prItem = View.inflate(getContext(), R.layout.item_pro_param, null);
                    ((TextView) prItem.findViewById(R.id.tv_item_pro_param_name)).setText(item_property.getName());
                    ((TextView) prItem.findViewById(R.id.tv_item_pro_param_value)).setText(item_property.getValue());
                    parent.addView(prItem);
                }
            }
            binding.detailContainer.addView(parent);
        }
    }

    @Override
    public void onSelectTabChange(int position) {
        switch (position) {
            case 0:
                showProductDesc();
                break;
            case 1:
                showProductParams();
                break;
            case 2:
                showProductComment();
                break;
            case 3:
                showReadme();
                break;
        }
    }

    @Override
    public void onScrollTop() {
        binding.scrollView.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
    }

    // Rebuilds the comments tab, skipping any rate whose nick or feedback is empty; the rate row
    // layout reuses the parameter row's view ids.
    void showProductComment() {
        if (mBody != null) {
            binding.setSelectTab(2);
            binding.detailContainer.removeAllViews();

            LinearLayout parent = new LinearLayout(getContext());
            parent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.setOrientation(LinearLayout.VERTICAL);
            if (mBody.getRate_info() != null && mBody.getRate_info().getRate_list() != null && mBody.getRate_info().getRate_list().getRate_item() != null) {

                for (RateItemBean rateItemBean : mBody.getRate_info().getRate_list().getRate_item()) {
                    if (TextUtils.isEmpty(rateItemBean.getNick()) || TextUtils.isEmpty(rateItemBean.getFeedback()))
                        continue;
                    View prItem = View.inflate(getContext(), R.layout.item_pro_rate, null);
                    ((TextView) prItem.findViewById(R.id.tv_item_pro_param_name)).setText(rateItemBean.getNick());
                    ((TextView) prItem.findViewById(R.id.tv_item_pro_param_value)).setText(rateItemBean.getFeedback());
                    parent.addView(prItem);
                }

            }
            binding.detailContainer.addView(parent);
        }
    }

    // Unlike the other tabs it does not clear the container first: the new web view is appended
    // and the old content stays until the page has finished loading.
    void showReadme() {
        if (mBody != null) {
            binding.setSelectTab(3);
            final WebView webView = new WebView(getContext());
            webView.setVerticalScrollBarEnabled(false);
            webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // drop the previous tab content, keeping only the rules page added last
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // removeViews(0, count - 1) keeps only the last child; with children
                            // [desc, webView] it removes desc.
                            binding.detailContainer.removeViews(0, binding.detailContainer.getChildCount() - 1);
                        }
                    }, 300);
                }
            });

            binding.detailContainer.addView(webView);
            // Group-buy plans load the group rule URL from the language pack; all other plans load
            // the general rule URL.
            if ("pintuan".equals(mPlanType))
                webView.loadUrl(LanguageManager.getInstance(getContext()).getLanguages().kg_product_detail_rule_group);
            else
                webView.loadUrl(LanguageManager.getInstance(getContext()).getLanguages().kg_product_detail_rule);
        }
    }

    // Refreshes the cart badge from UserManager when the cart-change broadcast arrives; the
    // binding check skips the update if the layout is not set.
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.welrenor.app.CART_CHANGE")) {
                if (binding != null)
                    binding.setCartCount(UserManager.getInstance(getContext()).getCartCount());
            }
        }
    };

}
