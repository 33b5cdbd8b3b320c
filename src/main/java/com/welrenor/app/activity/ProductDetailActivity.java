/*
 * Shows one product's flash-sale detail page: it fetches the product from the app's API, binds
 * images, prices, stock, seller scores and properties, and runs a countdown that moves the sale
 * through waiting, started and ended states. A pull-down refresh re-fetches and rebinds everything
 * from the new response held in `body`, which every later click handler reads. Buying goes login
 * check, then the SKU popup, then `freezeStock` on the server, then the Alibaba trade SDK order
 * page; if the trade fails, `releaseStock` returns the frozen stock using the task id saved by
 * `placeOrder`. Share, customer service, comments and coupon buttons open popups or an SDK
 * promotions page.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.task.InitWaitTask;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.PromotionsPage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.adapter.ProductImgViewPagerAdapter;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.fragment.OrderFragment;
import com.welrenor.app.gui.KGSalesQtyProgressBar;
import com.welrenor.app.gui.KGScrollView;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGFreezeStockResponse;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;
import com.welrenor.app.net.resp.KGReleaseStockResponse;
import com.welrenor.app.popup.QRCodePopupWindow;
import com.welrenor.app.popup.RatePopupWindow;
import com.welrenor.app.popup.SKUPopupWindow;
import com.welrenor.app.popup.SharePopupWindow;
import com.welrenor.app.utils.SystemUtil;
import com.welrenor.app.viewgroup.KGItemProperty;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, image pager listener and pull-to-refresh listener, so one
 * instance handles every callback registered in `initViews` and `onCreate`.
 */
public class ProductDetailActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    private static final String TAG = ProductDetailActivity.class.getSimpleName();

    /**
     * Intent extra keys; the `getIntent` factories write them and `onCreate` reads them back.
     */
    private static final String PARAMS_BUY_STATUS = "buy_status";
    private static final String PARAMS_PRODUCT_ID = "product_id";
    private static final String PARAMS_GROUP_ID = "group_id";
    private static final String PARAMS_GROUP_PRODUCT_ID = "group_product_id";

    /**
     * Sale states stored in `mStackStatus`; `setItemStatus`, the countdown and `openSkuPopup` all
     * branch on them.
     */
    public static final int STACK_STATUS_WAITING = 1;
    public static final int STACK_STATUS_START = 2;
    public static final int STACK_STATUS_END = 3;

    private WindowManager wm;

    private FrameLayout flTitle;
    private KGScrollView scrollView;
    private ViewPager mProductImageViewPagers;
    private LinearLayout llDots;
    private LinearLayout llPriceInfo;
    private TextView tvActualPrice;
    private TextView tvPrice;
    private TextView tvRebateAmount;
    private KGSalesQtyProgressBar salesQtyProcess;
    private ImageView ivLighning;
    private TextView tvWaitTime;
    private TextView tvStock;
    private TextView tvPanicBuying;

    private TextView tvProductTitle;
    private TextView tvSalesQty;
    private TextView tvSellerAddress;
    private TextView tvAuctionPoint;
    private TextView tvCoupon;

    private ImageView ivSellerLogo;
    private TextView tvSellerName;
    private ImageView ivSellerType;
    private TextView tvItemScore;
    private TextView tvServiceScore;
    private TextView tvDeliveryScore;

    private KGItemProperty viewItemProps;

    /**
     * Parses the response's start and end time strings. No time zone is set, so they are read in
     * the device's default zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private ProductImgViewPagerAdapter mProductAdapter;
    /**
     * The same list instance is handed to `ProductImgViewPagerAdapter`, so clearing or adding here
     * changes the adapter's data; `notifyDataSetChanged` must follow.
     */
    private List<ImageView> mProductImageViews;

    /**
     * Index of the highlighted dot in `llDots`; -1 means none yet, so `onPageSelected` has nothing
     * to shrink on the first call.
     */
    private int currentIndex = -1;

    private String mBuyStatus;
    private int mProductId;
    private int mGroupId;
    private int mGroupProductId;
    /**
     * Set in `setBaseInfo`. In group mode `mRebateAmount` is overwritten with the group award
     * after the actual price is computed.
     */
    private float mPrice, mRebateAmount, mActualPrice,mGroupAward;
    private int mStackStatus;

    /**
     * `startTime` and `endTime` are epoch milliseconds from `setTime`; `waitTime` is the countdown
     * length given to the timer.
     */
    private long startTime, endTime, waitTime;


    /**
     * Last successfully parsed detail response; null until the first successful load, which is why
     * `getProductDetail` hides the page only then.
     */
    private KGGetProductDetailResponse body;
    /**
     * At most one live countdown; `closeTime` cancels and clears it before any rebind.
     */
    private MyCountDownTimer timer;
    /**
     * Set in `onDestroy` so a detail response arriving late binds nothing and starts no timer.
     */
    private boolean destroyed;

    /**
     * Non-group entry point that also passes a buy status, which is forwarded to the detail API
     * and to the share popup.
     */
    public static Intent getIntent(Context context, String buyStatus, int productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PARAMS_BUY_STATUS, buyStatus);
        intent.putExtra(PARAMS_PRODUCT_ID, productId);
        return intent;
    }

    /**
     * Plain entry point; no buy status or group extras, so those fields keep their defaults (null
     * and 0) when sent to the API.
     */
    public static Intent getIntent(Context context, int productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PARAMS_PRODUCT_ID, productId);
        return intent;
    }

    /**
     * Supplying a group product id makes `onCreate` turn group mode on even without a group id;
     * `mGroupId` then stays 0 in `freezeStock`.
     */
    public static Intent getIntent(Context context, int productId, int groupProductId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PARAMS_PRODUCT_ID, productId);
        intent.putExtra(PARAMS_GROUP_PRODUCT_ID, groupProductId);
        return intent;
    }

    /**
     * Full group entry point; both group extras are set, and either one alone would already enable
     * group mode.
     */
    public static Intent getIntent(Context context, int productId, int groupProductId, int groupId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PARAMS_PRODUCT_ID, productId);
        intent.putExtra(PARAMS_GROUP_PRODUCT_ID, groupProductId);
        intent.putExtra(PARAMS_GROUP_ID, groupId);
        return intent;
    }


    /**
     * True when either group extra is present; it switches price math, colors and the SKU popup
     * into group mode.
     */
    private boolean isGroup = false;

    /**
     * Reads extras, builds views and the image pager, then starts the first detail request. Each
     * extra is read only if present, so absent int extras stay 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        Intent intent = getIntent();
        if (intent.hasExtra(PARAMS_BUY_STATUS)) {
            mBuyStatus = intent.getStringExtra(PARAMS_BUY_STATUS);
            Log.d(TAG, "PARAMS_BUY_STATUS" + ":" + mBuyStatus);
        }
        if (intent.hasExtra(PARAMS_PRODUCT_ID)) {
            mProductId = intent.getIntExtra(PARAMS_PRODUCT_ID, 0);
            Log.d(TAG, "PARAMS_PRODUCT_ID" + ":" + mProductId);
        }

        if (intent.hasExtra(PARAMS_GROUP_ID)) {
            isGroup = true;
            mGroupId = intent.getIntExtra(PARAMS_GROUP_ID, 0);
            Log.d(TAG, "PARAMS_GROUP_ID" + ":" + mGroupId);
        }

        if (intent.hasExtra(PARAMS_GROUP_PRODUCT_ID)) {
            mGroupProductId = intent.getIntExtra(PARAMS_GROUP_PRODUCT_ID, 0);
            isGroup = true;
            Log.d(TAG, "PARAMS_GROUP_PRODUCT_ID" + ":" + mGroupProductId);
        }

        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        initViews();

        // Makes the image pager a square as wide as the screen, for example 1080 × 1080 px on a
        // 1080 px display.
        ViewGroup.LayoutParams lp = mProductImageViewPagers
                .getLayoutParams();
        lp.width = wm.getDefaultDisplay().getWidth();
        lp.height = wm.getDefaultDisplay().getWidth();
        mProductImageViewPagers.setLayoutParams(lp);

        // The adapter is attached while the list is empty; images are added only when a detail
        // response arrives.
        mProductImageViews = new ArrayList<>();
        mProductAdapter = new ProductImgViewPagerAdapter(mProductImageViews);
        mProductImageViewPagers.addOnPageChangeListener(this);
        mProductImageViewPagers.setAdapter(mProductAdapter);

        // Group mode must reach the progress bar before `setItemStatus` calls `setState` on it.
        salesQtyProcess.setGroup(isGroup);

        // The first load; the page stays hidden until it succeeds.
        getProductDetail();
    }

    /**
     * Binds views by id and wires click, scroll and refresh listeners; it must run before anything
     * touches the view fields.
     */
    private void initViews() {
        flTitle = (FrameLayout) findViewById(R.id.flTitle);
        scrollView = (KGScrollView) findViewById(R.id.scrollView);

        mProductImageViewPagers = (ViewPager) findViewById(R.id.viewpager);
        llDots = (LinearLayout) findViewById(R.id.llDots);
        llPriceInfo = (LinearLayout) findViewById(R.id.llPriceInfo);
        tvActualPrice = (TextView) findViewById(R.id.tvActualPrice);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvRebateAmount = (TextView) findViewById(R.id.tvRebateAmount);
        salesQtyProcess = (KGSalesQtyProgressBar) findViewById(R.id.salesQtyProcess);
        ivLighning = (ImageView) findViewById(R.id.ivLighning);
        tvWaitTime = (TextView) findViewById(R.id.tvWaitTime);
        tvStock = (TextView) findViewById(R.id.tvStock);
        tvPanicBuying = (TextView) findViewById(R.id.tvPanicBuying);
        llDots = (LinearLayout) findViewById(R.id.llDots);

        tvProductTitle = (TextView) findViewById(R.id.tvProductTitle);
        tvSalesQty = (TextView) findViewById(R.id.tvSalesQty);
        tvSellerAddress = (TextView) findViewById(R.id.tvSellerAddress);
        tvAuctionPoint = (TextView) findViewById(R.id.tvAuctionPoint);
        tvCoupon = (TextView) findViewById(R.id.tvCoupon);

        ivSellerLogo = (ImageView) findViewById(R.id.ivSellerLogo);
        tvSellerName = (TextView) findViewById(R.id.tvSellerName);
        ivSellerType = (ImageView) findViewById(R.id.ivSellerType);
        tvItemScore = (TextView) findViewById(R.id.tvItemScore);
        tvServiceScore = (TextView) findViewById(R.id.tvServiceScore);
        tvDeliveryScore = (TextView) findViewById(R.id.tvDeliveryScore);

        viewItemProps = (KGItemProperty) findViewById(R.id.viewItemProps);

        // 按钮点击事件
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ivBack2).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
        findViewById(R.id.ivShare2).setOnClickListener(this);
        findViewById(R.id.tvCustomerService).setOnClickListener(this);
        findViewById(R.id.tvComment).setOnClickListener(this);
        tvPanicBuying.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);

        // Fades the floating title bar in once the image pager has scrolled more than 30 dp above
        // the top of the screen, and fades it out otherwise.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int[] location = new int[2];
                mProductImageViewPagers.getLocationOnScreen(location);

                Log.d(TAG, "onScrollChanged:" + location[1]);
                // Screen-space y of the pager's top; it goes negative as the content scrolls up,
                // so with 3 px per dp the bar shows below -90 px.
                if (location[1] < -SystemUtil.dpToPx(ProductDetailActivity.this, 30)) {
                    // Checking visibility first keeps the 1000 ms fade from restarting on every
                    // scroll event.
                    if (flTitle.getVisibility() != View.VISIBLE) {
                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(1000);
                        flTitle.setAnimation(animation);
                        flTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (flTitle.getVisibility() != View.GONE) {
                        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(1000);
                        flTitle.setAnimation(animation);
                        flTitle.setVisibility(View.GONE);
                    }
                }
            }
        });


        scrollView.setOnRefreshListener(this);
    }

    /**
     * Pulling down simply repeats the detail request; both request callbacks call
     * `onRefreshComplete` to end the spinner.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getProductDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    /**
     * Applies one sale state to colors, button text, stock text and the countdown. It reads
     * `body`, so it may run only after a successful load.
     */
    private void setItemStatus(int status) {
        Log.d(TAG, "setItemStatus:" + status);
        mStackStatus = status;
        salesQtyProcess.setState(status);
        if (mStackStatus == STACK_STATUS_WAITING) {
            // Subtracting 0x10000000 lowers the ARGB alpha byte by 0x10, so an opaque color with
            // alpha 0xFF becomes slightly translucent at 0xEF.
            llPriceInfo.setBackgroundColor(getResources().getColor(R.color.color_3bbc56) - 0x10000000);
            tvPanicBuying.setText(body.getPayload().getFanxian_info().getStart_time_desc());
            tvPanicBuying.setBackgroundResource(R.color.color_3bbc56);
            tvWaitTime.setTextColor(getResources().getColor(R.color.color_ffc975));

            tvStock.setText(String.format(Locale.getDefault(), "限量%d件", body.getPayload().getFanxian_info().getStock()));
            tvStock.setTextColor(getResources().getColor(R.color.color_3bbc56));

            tvPrice.setTextColor(getResources().getColor(R.color.color_ffa49a));

            ivLighning.setImageResource(R.mipmap.ic_lightning_enabled);

            // Counts down to the sale start. When the timer finishes, `onFinish` calls back in
            // with the started state.
            waitTime = startTime - System.currentTimeMillis();
            timer = new MyCountDownTimer(waitTime, 100);
            timer.start();
        } else if (mStackStatus == STACK_STATUS_START) {

            // Started sales are colored red normally and teal in group mode; the buy button stays
            // red in both.
            if (!isGroup) {
                llPriceInfo.setBackgroundColor(getResources().getColor(R.color.color_ff3e3e) - 0x10000000);
                tvWaitTime.setTextColor(getResources().getColor(R.color.color_ffc975));
                tvPrice.setTextColor(getResources().getColor(R.color.color_ffa49a));
                tvStock.setTextColor(getResources().getColor(R.color.color_ff4848));
                ivLighning.setImageResource(R.mipmap.ic_lightning_enabled);
            } else {
                llPriceInfo.setBackgroundColor(getResources().getColor(R.color.color_35e3d5) - 0x10000000);
                tvWaitTime.setTextColor(getResources().getColor(R.color.color_96f2f1));
                tvPrice.setTextColor(getResources().getColor(R.color.color_96f2f1));
                tvStock.setTextColor(getResources().getColor(R.color.color_4cb8b4));
                ivLighning.setImageResource(R.mipmap.ic_lightning_group);
            }

            tvPanicBuying.setText("立即抢购");
            tvPanicBuying.setBackgroundResource(R.color.color_ff3e3e);

            tvStock.setText(String.format(Locale.getDefault(), "还剩%d件", body.getPayload().getFanxian_info().getStock_residue()));
            // Counts down to the end; when it finishes, `onFinish` moves the page to the ended
            // state.
            waitTime = endTime - System.currentTimeMillis();
            timer = new MyCountDownTimer(waitTime, 100);
            timer.start();

        } else {
            // The ended state shows grey colors and stops any running countdown, so the wait text
            // keeps its last value.
            waitTime = 0;
            llPriceInfo.setBackgroundColor(getResources().getColor(R.color.color_e5e4e3) - 0x10000000);
            tvPanicBuying.setText("立即抢购");
            tvPanicBuying.setBackgroundResource(R.color.color_e5e4e3);
            tvWaitTime.setTextColor(getResources().getColor(R.color.color_ffffff));

            tvStock.setText(String.format(Locale.getDefault(), "还剩%d件", body.getPayload().getFanxian_info().getStock_residue()));
            tvStock.setTextColor(getResources().getColor(R.color.color_ffffff));

            tvPrice.setTextColor(getResources().getColor(R.color.color_ffffff));

            ivLighning.setImageResource(R.mipmap.ic_lightning_disabled);
            closeTime();
        }
    }

    /**
     * Chooses the sale state from the clock: before start is waiting, between start and end with
     * stock left is started, and anything else is ended. For example, inside the window with zero
     * remaining stock the page shows as ended.
     */
    private void setTime() {
        try {
            startTime = format.parse(body.getPayload().getFanxian_info().getStart_time()).getTime();
            endTime = format.parse(body.getPayload().getFanxian_info().getEnd_time()).getTime();

            if (System.currentTimeMillis() < startTime) {// 等待
                setItemStatus(STACK_STATUS_WAITING);
            } else if (System.currentTimeMillis() >= startTime //秒杀中
                    && System.currentTimeMillis() < endTime
                    && body.getPayload().getFanxian_info().getStock_residue() > 0) {
                setItemStatus(STACK_STATUS_START);
            } else {//秒杀结束
                setItemStatus(STACK_STATUS_END);
            }

        } catch (ParseException e) {
            // On a parse failure no state is set, so `mStackStatus` keeps its previous value (0 on
            // first load) and no timer starts.
            e.printStackTrace();
        }
    }

    /**
     * Computes and shows prices and sales progress. Normal mode: price 100 minus rebate 10 shows
     * 90.00 and "返现 10.00元". Group mode with award 5 shows 85.00 and the award 5.00 in the rebate
     * slot.
     */
    private void setBaseInfo() {
        mPrice = body.getPayload().getFanxian_info().getPrice();
        mRebateAmount=body.getPayload().getFanxian_info().getRebate_amount();
        if (!isGroup) {
            mActualPrice=mPrice - mRebateAmount;
            tvRebateAmount.setText(String.format(Locale.getDefault(), "返现 %.2f元", mRebateAmount));
        } else {
             // The award defaults to 0 when the response has no group product info, so the actual
             // price is then price minus rebate.
             mGroupAward=0;
            if(body.getPayload().getGroup_product_info()!=null){
                mGroupAward=body.getPayload().getGroup_product_info().getGroup_award();
            }
            mActualPrice=mPrice - mRebateAmount - mGroupAward;
            mRebateAmount=mGroupAward;
            tvRebateAmount.setText(String.format(Locale.getDefault(), "奖励 %.2f元", mRebateAmount));
        }
        tvActualPrice.setText(String.format(Locale.getDefault(), "%.2f", mActualPrice));
        tvPrice.setText(String.format(Locale.getDefault(), "支付 %.2f元", mPrice));

        tvProductTitle.setText(body.getPayload().getFanxian_info().getTb_title());
        // Sold count is total stock minus what remains: stock 50 and residue 20 show 30 sold and
        // fill the bar to 30 of 50.
        int buyQty = body.getPayload().getFanxian_info().getStock() - body.getPayload().getFanxian_info().getStock_residue();
        tvSalesQty.setText(String.format(Locale.getDefault(), "已抢%d件", buyQty));
        salesQtyProcess.setMax(body.getPayload().getFanxian_info().getStock());
        salesQtyProcess.setProgress(buyQty);

        tvSellerAddress.setText(body.getPayload().getLocation().getState() + body.getPayload().getLocation().getCity());
        tvAuctionPoint.setText(String.format(Locale.getDefault(), "%s天猫积分", body.getPayload().getAuction_point()));
        // The coupon flag arrives as a string and is compared case-insensitively with "false"; the
        // coupon click handler repeats the same test.
        if (body.getPayload().getCoupon_info().getShop_coupon().toLowerCase().equals("false")) {
            tvCoupon.setText("暂无优惠券");
        } else {
            tvCoupon.setText("领取优惠券");
        }
    }

    /**
     * Shows the shop logo, name, platform badge and three scores. The launcher icon serves as the
     * image loader's placeholder option.
     */
    private void setSellerInfo() {
        ImageLoader.getInstance().displayImage(
                body.getPayload().getShop().getPic_path(),
                new ImageViewAware(ivSellerLogo, false),
                SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_launcher)
        );
        tvSellerName.setText(body.getPayload().getSeller_info().getShop_name());
        if (body.getPayload().getSeller_info().getSeller_type().toLowerCase().equals("tmall")) {
            ivSellerType.setImageResource(R.mipmap.tmall);
        } else {
            ivSellerType.setImageResource(R.mipmap.taobao);
        }

        Drawable hightDrawable = getResources().getDrawable(R.mipmap.ic_hight);
        Drawable lowDrawable = getResources().getDrawable(R.mipmap.ic_low);
        float score;

        // Scores arrive as strings and are parsed with `Float.valueOf`; 4.8 or more gets the high
        // arrow icon, so 4.8 is high and 4.7 is low.
        score = Float.valueOf(body.getPayload().getShop().getShop_score().getItem_score());
        tvItemScore.setText(String.format(Locale.getDefault(), "宝贝描述  %.1f", score));
        tvItemScore.setCompoundDrawablesWithIntrinsicBounds(null, null, score >= 4.8f ? hightDrawable : lowDrawable, null);

        score = Float.valueOf(body.getPayload().getShop().getShop_score().getService_score());
        tvServiceScore.setText(String.format(Locale.getDefault(), "卖家描述  %.1f", score));
        tvServiceScore.setCompoundDrawablesWithIntrinsicBounds(null, null, score >= 4.8f ? hightDrawable : lowDrawable, null);

        score = Float.valueOf(body.getPayload().getShop().getShop_score().getDelivery_score());
        tvDeliveryScore.setText(String.format(Locale.getDefault(), "物流服务  %.1f", score));
        tvDeliveryScore.setCompoundDrawablesWithIntrinsicBounds(null, null, score >= 4.8f ? hightDrawable : lowDrawable, null);
    }

    /**
     * Without a stored token the user is sent to login. Otherwise the sale state decides: waiting
     * and ended only show a toast, and any other state (including 0 after a failed time parse)
     * opens the SKU popup.
     */
    private void openSkuPopup() {
        if (TextUtils.isEmpty(UserManager.getInstance(this).getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (mStackStatus == STACK_STATUS_WAITING) {
                KGToast.makeText(this, "抢购活动未开始").show();
            } else if (mStackStatus == STACK_STATUS_END) {
                KGToast.makeText(this, "已抢光").show();
            } else {
                final SKUPopupWindow dialog = new SKUPopupWindow(this, body, isGroup);
                dialog.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // On confirm the popup closes first. A SKU must be chosen when the product has SKU
                // info; otherwise the click only logs and no stock is frozen.
                dialog.SetOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (body.getPayload().getSku_info() != null && TextUtils.isEmpty(dialog.getSku_id())) {
                            Log.e(TAG, "当商品有sku_info时, 必须选择skuId");
                            return;
                        } else {
                            freezeStock(dialog.getSku_id(), dialog.getPurchaseQty());
                        }
                    }
                });
            }
        }

    }

    /**
     * Routes every registered button; each branch except back reads `body`, so the handlers assume
     * a load has succeeded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivBack2:
                finish();
                break;
            case R.id.ivShare:
            case R.id.ivShare2:
                onShare();
                break;
            case R.id.tvCustomerService:
                onService();
                break;
            case R.id.tvComment:
                onComments();
                break;
            case R.id.tvPanicBuying:
                openSkuPopup();
                break;
            case R.id.tvCoupon:
                if (body.getPayload().getCoupon_info().getShop_coupon().toLowerCase().equals("false")) {
                    KGToast.makeText(this, "该商品暂无优惠券!").show();
                } else {
                    // Opens the SDK promotions page for the product's open item id; the callback
                    // only logs payment success, order-query failure or cancellation.
                    final TradeService tradeService = AlibabaSDK.getService(TradeService.class);

                    PromotionsPage promotionsPage = new PromotionsPage("auction", body.getPayload().getOpen_iid());
                    tradeService.show(promotionsPage, null, this, null, new TradeProcessCallback() {
                        @Override
                        public void onPaySuccess(TradeResult tradeResult) {
                            Log.d(TAG,"支付成功");
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            if (i == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                                Log.e(TAG,"确认交易订单失败:" + s);
                            } else {
                                Log.e(TAG,"交易取消:" + s);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * The share popup gets the full response and the buy status from the intent.
     */
    void onShare() {
        SharePopupWindow popupWindow = new SharePopupWindow(this, body, mBuyStatus);
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
    }

    void onService() {
        QRCodePopupWindow popupWindow = new QRCodePopupWindow(this);
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
    }

    /**
     * Shows only reviews with non-empty feedback; if every review is empty the popup opens with an
     * empty list.
     */
    void onComments() {
        if (body.getPayload().getRate_info() == null) {
            KGToast.makeText(this, "暂无评价!").show();
        } else {
            List<KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean> rateItemBeanList = new ArrayList<>();
            for (KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean rateItemBean :
                    body.getPayload().getRate_info().getRate_list().getRate_item()) {
                if (!TextUtils.isEmpty(rateItemBean.getFeedback()))
                    rateItemBeanList.add(rateItemBean);
            }
            RatePopupWindow popupWindow = new RatePopupWindow(this, rateItemBeanList);
            popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Reports the page pause to the Umeng analytics agent; it is paired with `onResume`.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Marking the page destroyed and cancelling the countdown keep late responses and timer ticks
     * from touching views that are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProductImageViewPagers != null)
            mProductImageViewPagers.removeOnPageChangeListener(this);

        destroyed = true;
        closeTime();
    }

    /**
     * Safe to call repeatedly; clearing the field lets the next `setItemStatus` start a fresh
     * timer.
     */
    private void closeTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Shrinks the previously selected dot to 6 dp and disables it, then widens the new one to 12
     * dp and enables it, so the dot drawable can style the two states differently.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d(TAG, "onPageSelected:" + position);
        // Skipped while `currentIndex` is -1, when no dot has been highlighted yet.
        if (currentIndex >= 0) {
            ImageView currentDotImageView = (ImageView) llDots.getChildAt(currentIndex);
            LinearLayout.LayoutParams currentDotLayoutParams = (LinearLayout.LayoutParams) currentDotImageView.getLayoutParams();
            currentDotLayoutParams.width = SystemUtil.dpToPx(this, 6);
            currentDotImageView.setLayoutParams(currentDotLayoutParams);
            currentDotImageView.setEnabled(false);
        }

        ImageView dotImageView = (ImageView) llDots.getChildAt(position);
        LinearLayout.LayoutParams dotLayoutParams = (LinearLayout.LayoutParams) dotImageView.getLayoutParams();
        dotLayoutParams.width = SystemUtil.dpToPx(this, 12);
        dotImageView.setLayoutParams(dotLayoutParams);
        dotImageView.setEnabled(true);

        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Requests the detail for the intent's buy status, product id and group product id. Success
     * rebuilds images and dots, stops the old timer and rebinds every section; failures only show
     * a message and keep the old content.
     */
    private void getProductDetail() {
        // Hidden only before the first successful load; a refresh keeps the old content visible
        // while waiting.
        if (body == null) {
            findViewById(R.id.main).setVisibility(View.GONE);
        }
        KGAPI.getAPI().getProductDetail(mBuyStatus,mProductId,mGroupProductId).enqueue(new Callback<KGGetProductDetailResponse>() {
            @Override
            public void onResponse(Call<KGGetProductDetailResponse> call, Response<KGGetProductDetailResponse> response) {
                // Called on every outcome so the pull-to-refresh spinner always stops.
                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(ProductDetailActivity.this, response);
                } else {
                    // The field is replaced only by a successful body, because later clicks read
                    // this field.
                    KGGetProductDetailResponse newBody = response.body();
                    if (newBody == null) {
                        KGToast.makeText(ProductDetailActivity.this, "请求失败!").show();
                    } else if (!newBody.IsSucceed()) {
                        KGToast.makeText(ProductDetailActivity.this, newBody.getMessage()).show();
                    } else {
                        // A response that arrives after onDestroy binds nothing and starts no
                        // countdown.
                        if (destroyed) return;
                        body = newBody;
                        findViewById(R.id.main).setVisibility(View.VISIBLE);

                        llDots.removeAllViews();

                        // Old images, dots and the countdown are cleared before rebinding, so a
                        // refresh does not duplicate pages or leave two timers running.
                        mProductImageViews.clear();
                        llDots.removeAllViews();
                        closeTime();

                        // The campaign's phone picture, when present, becomes the first page.
                        if (body.getPayload().getFanxian_info().getPics() != null) {
                            addImg(body.getPayload().getFanxian_info().getPics().getPHONE());
                        }

                        // The loop starts at index 1, so the item picture list's first entry is
                        // not added; the other entries follow the campaign picture in order.
                        List<String> pics = body.getPayload().getItem_info().getPics().getString();
                        for (int i = 1; i < pics.size(); i++) {
                            addImg(pics.get(i));
                        }

                        // Highlights the first dot and sets `currentIndex` to 0 only when at least
                        // one image was added.
                        if (llDots.getChildCount() > 0) {
                            onPageSelected(0);
                        }
                        mProductAdapter.notifyDataSetChanged();

                        // The sale state is set before the prices, and both read the new `body`.
                        setTime();
                        setBaseInfo();
                        setSellerInfo();
                        viewItemProps.setData(body);
                    }
                }
            }

            // Network or parsing failures show a readable message from `SystemUtil` and leave the
            // current page as it was.
            @Override
            public void onFailure(Call<KGGetProductDetailResponse> call, Throwable t) {
                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
                t.printStackTrace();
                KGToast.makeText(ProductDetailActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }


    /**
     * Inner class, so each tick reads the activity's current `mStackStatus` and writes
     * `tvWaitTime` directly.
     */
    class MyCountDownTimer extends CountDownTimer {
        long HH, mm, ss, ms;
        String text;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Splits the remaining time into hours, minutes, seconds and tenths. For example,
         * 3,723,456 ms gives 1 h, 2 min, 3 s and 4 tenths, shown as 01:02:03.4; the 100 ms
         * interval matches the tenths digit.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            HH = millisUntilFinished / 3600000;
            mm = (millisUntilFinished % 3600000) / 60000;
            ss = (millisUntilFinished % 60000) / 1000;
            ms = (millisUntilFinished % 1000) / 100;

            if (mStackStatus == STACK_STATUS_WAITING) {
                text = String.format(Locale.getDefault(), "距开始 %02d:%02d:%02d.%01d", HH, mm, ss, ms);
            } else if (mStackStatus == STACK_STATUS_START) {
                text = String.format(Locale.getDefault(), "距结束 %02d:%02d:%02d.%01d", HH, mm, ss, ms);
            } else {
                text = "已结束 00:00:00.0";
            }
            tvWaitTime.setText(text);
            System.gc();
        }

        /**
         * Moves waiting to started and started to ended. The waiting-to-started step does not
         * recheck remaining stock, and the ended state starts no new timer.
         */
        @Override
        public void onFinish() {
            if (mStackStatus == STACK_STATUS_WAITING) {
                setItemStatus(STACK_STATUS_START);
            } else if (mStackStatus == STACK_STATUS_START) {
                setItemStatus(STACK_STATUS_END);
            }
        }
    }

    /**
     * Adds one pager image and its dot. The image view only carries the URL as its tag; nothing
     * here loads it.
     */
    void addImg(String imgUrl) {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp = SystemUtil.dpToPx(this, 5);

        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(mParams);
        iv.setTag(imgUrl);
        mProductImageViews.add(iv);

        LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(SystemUtil.dpToPx(this, 6),
                SystemUtil.dpToPx(this, 6));
        dotLayoutParams.leftMargin = dp;
        dotLayoutParams.rightMargin = dp;

        ImageView dot = new ImageView(this);
        dot.setBackgroundResource(R.drawable.dot);
        dot.setLayoutParams(dotLayoutParams);
        // Only the first dot added is enabled, so a fresh dot row starts with page 0 marked.
        dot.setEnabled(llDots.getChildCount() == 0);

        llDots.addView(dot);
    }

    /**
     * Shared by both order paths in `placeOrder`. Success opens the main screen on the waiting
     * orders view and closes this page; failure gives the frozen stock back using the saved
     * `task_id`.
     */
    TradeProcessCallback tradeProcessCallback = new TradeProcessCallback() {
        @Override
        public void onPaySuccess(TradeResult tradeResult) {
            startActivity(new Intent(ProductDetailActivity.this,
                    MainActivity.class).putExtra("order", OrderFragment.ShowOrderType.OrderWait));
            finish();
        }

        @Override
        public void onFailure(int i, String s) {
            releaseStock(task_id);
        }
    };

    /**
     * Task id from the last successful `freezeStock`; `placeOrder` stores it so
     * `tradeProcessCallback` can release that task on failure.
     */
    private int task_id;

    /**
     * Builds the order item and extra parameters, then starts an SDK order task by reflection: a
     * taoke order task when `is_tbk` is 1, otherwise a plain order task with a one-item list.
     */
    private void placeOrder(int task_id, String sku_id, int qty) {
        this.task_id = task_id;
        Log.d(TAG, "placeOrder,task_id:" + task_id + ",sku_id:" + sku_id + ",qty:" + qty);
        String spm = "2001";

        // The ISV code joins the user id, the task id, the fixed key text and `spm` with
        // underscores; for user 7 and task 42 it starts "7_42_".
        String isVcode = KGManager.getUserID() + "_" + task_id + "_YOUR_APP_KEY_" + spm;
        final String itemId = body.getPayload().getOpen_iid();
        final OrderItem orderItem = new OrderItem();
        orderItem.itemId = itemId;
        orderItem.quantity = qty;
        // The SKU id is set only when one was chosen, so products without SKUs order by item id
        // alone.
        if (!TextUtils.isEmpty(sku_id)) {
            orderItem.skuId = sku_id;
        }

        // These parameters go to both order tasks and carry the ISV code that ties the order to
        // this task.
        final Map<String, String> extParams = new HashMap<>();
        extParams.put("h5WebViewType", "baichuanH5");

        extParams.put("trade_api", "showOrder");
        extParams.put("isv_code", isVcode);

        if (body.getPayload().getFanxian_info().getIs_tbk() == 1) {
            Log.d(TAG, "-------------------淘客下单----------------");

            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = "YOUR_TAOKE_PID";

            try {
                // internal SDK task class, looked up by name
                Class<?> trade = Class.forName("com.alibaba.sdk.android.trade.c.a.d");
                // Uses the first public constructor, so its parameter list must match the
                // arguments passed to `newInstance` below.
                Constructor<?> constructor = trade.getConstructors()[0];
                constructor.setAccessible(true);

                // Arguments in order: context, callback, a single order item, taoke params, an SDK
                // method name, extra params.
                InitWaitTask obj = (InitWaitTask) constructor.newInstance(this, tradeProcessCallback, orderItem, taokeParams, "OrderService.showTaokeOrder", extParams);
                obj.execute();

            } catch (IllegalAccessException e) {
                // On any caught reflection exception only the stack trace is printed; no order
                // page opens and the callback is not called.
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }

        } else {
            Log.d(TAG, "-------------------非淘客下单----------------");

            // The plain order task takes a list of items instead of a single one.
            List<OrderItem> orderItems = new ArrayList<>();
            orderItems.add(orderItem);

            try {
                // internal SDK task class, looked up by name
                Class<?> showOrder = Class.forName("com.alibaba.sdk.android.trade.c.a.a");
                Constructor<?> constructor = showOrder.getConstructors()[0];
                constructor.setAccessible(true);

                // Arguments in order: context, callback, the item list, extra params.
                InitWaitTask obj = (InitWaitTask) constructor.newInstance(this, tradeProcessCallback, orderItems, extParams);
                obj.execute();

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Asks the server to reserve `qty` units for this sale, passing group ids (0 outside group
     * mode). A normal success leads to `placeOrder` with the returned task id; task codes 202 and
     * 201 end in a dialog instead.
     */
    private void freezeStock(final String sku_id, final int qty) {
        Log.d(TAG, "freezeStock");
        KGAPI.getAPI().freezeStock(body.getPayload().getFanxian_info().getId(), qty, mGroupId, mGroupProductId).enqueue(new Callback<KGFreezeStockResponse>() {
            @Override
            public void onResponse(Call<KGFreezeStockResponse> call, Response<KGFreezeStockResponse> response) {
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(ProductDetailActivity.this, response);
                } else {
                    // This local `body` is the freeze response and hides the activity field inside
                    // this callback; `placeOrder` still reads the product detail from the field.
                    KGFreezeStockResponse body = response.body();
                    if (body == null) {
                        KGToast.makeText(ProductDetailActivity.this, "请求失败!").show();
                    } else if (!body.IsSucceed()) {
                        KGToast.makeText(ProductDetailActivity.this, body.getMessage()).show();
                    } else {
                        // 进入淘宝下单
                        if (body.getPayload().getTask_code() == 202) {
                            // Code 202 shows the server message with a button that opens the
                            // waiting orders view, sets RESULT_OK and closes this page.
                            AlertDialog.Builder builer = new AlertDialog.Builder(ProductDetailActivity.this);
                            builer.setTitle("提示");
                            builer.setMessage(body.getPayload().getMessage());
                            builer.setPositiveButton("去付款", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(ProductDetailActivity.this, MainActivity.class).putExtra("order", OrderFragment.ShowOrderType.OrderWait));
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }).create().show();
                        } else if (body.getPayload().getTask_code() == 201) {
                            // Code 201 shows the server message, and confirming only closes this
                            // page.
                            AlertDialog.Builder builer = new AlertDialog.Builder(ProductDetailActivity.this);
                            builer.setTitle("提示");
                            builer.setMessage(body.getPayload().getMessage());
                            builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                        } else {
                            // Any other success code goes to the order page with the SKU and
                            // quantity chosen in the popup.
                            placeOrder(body.getPayload().getTask_id(), sku_id, qty);
                        }
                    }
                }
            }

            // Transport failures show a message; no order is placed and no task id is stored.
            @Override
            public void onFailure(Call<KGFreezeStockResponse> call, Throwable t) {
                t.printStackTrace();
                KGToast.makeText(ProductDetailActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }

    /**
     * Returns the reservation for the given task id after a failed trade; the outcome is only
     * logged or shown as a toast.
     */
    private void releaseStock(int taslkId) {
        Log.d(TAG, "releaseStock:" + taslkId);
        KGAPI.getAPI().releaseStock(taslkId).enqueue(new Callback<KGReleaseStockResponse>() {
            @Override
            public void onResponse(Call<KGReleaseStockResponse> call, Response<KGReleaseStockResponse> response) {
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(ProductDetailActivity.this, response);
                } else {
                    KGReleaseStockResponse body = response.body();
                    if (body == null) {
                        KGToast.makeText(ProductDetailActivity.this, "请求失败!").show();
                    } else {
                        // The release result is written to the log only; nothing on the page
                        // changes.
                        Log.d(TAG, "释放库存:" + body.getPayload().getResult() + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<KGReleaseStockResponse> call, Throwable t) {
                t.printStackTrace();
                KGToast.makeText(ProductDetailActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }
}
