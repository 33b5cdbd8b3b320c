/*
 * Screen for starting a group-buy from a group product id passed in the launching intent. onCreate
 * binds widgets and listeners and requests the create detail; each pull-down repeats the request.
 * A successful response fills the title, prices, group size and image, picks the buy layout from
 * is_buy and begin_group, and starts a countdown that rewrites the progress line every second.
 * Each fetch and onDestroy cancel the running timer first, and the destroyed flag stops a late
 * response from starting a timer after destroy.
 */
package com.welrenor.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.gui.KGScrollView;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetGroupCreateDetail;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupDetailByCreateActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    static final String TAG = GroupDetailByCreateActivity.class.getSimpleName();

    private ImageView ivGroupImage;
    private KGScrollView slDetail;
    private TextView tvGroupName, tvGroupPrice, tvGroupSize, tvGroupPromotionPrice, tvGroupPriceDesc, tvGroupProgress;
    private LinearLayout llSingleBuy, llGroupBuy;
    /**
     * Latest response, null until a successful load; the click handler and the timer's onTick both
     * read its payload.
     */
    private KGGetGroupCreateDetail body;
    String mGroupProductId;
    /**
     * Holds at most one running timer; stopCountDownTimer cancels it and clears the field.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Set in onDestroy and checked by the response callback before it creates a timer.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);

        mGroupProductId = getIntent().getStringExtra(PARAMS_GROUP_PRODUCT_ID);
        slDetail = (KGScrollView) findViewById(R.id.slDetail);
        ivGroupImage = (ImageView) findViewById(R.id.ivGroupImage);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        tvGroupPrice = (TextView) findViewById(R.id.tvGroupPrice);
        tvGroupSize = (TextView) findViewById(R.id.tvGroupSize);
        tvGroupPromotionPrice = (TextView) findViewById(R.id.tvGroupPromotionPrice);
        tvGroupPriceDesc = (TextView) findViewById(R.id.tvGroupPriceDesc);
        tvGroupProgress = (TextView) findViewById(R.id.tvGroupProgress);
        llSingleBuy = (LinearLayout) findViewById(R.id.llSingleBuy);
        llGroupBuy = (LinearLayout) findViewById(R.id.llGroupBuy);
        slDetail.setOnRefreshListener(this);
        llSingleBuy.setOnClickListener(this);
        llGroupBuy.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        getGroupCreateDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics session pause, paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Intent extra key for the group product id, read as a String in onCreate.
     */
    public static final String PARAMS_GROUP_PRODUCT_ID = "group_product_id";

    @Override
    public void onClick(View v) {
        if (body == null && v.getId() != R.id.ivBack) return;
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSingleBuy:
                // The ids arrive as strings and are parsed with Integer.valueOf, which throws on
                // non-numeric text; single buy passes only the product id, group buy adds the
                // group product id.
                startActivity(ProductDetailActivity.getIntent(this, Integer.valueOf(body.getPayload().getProduct_id())));
                break;
            case R.id.llGroupBuy:
                startActivity(ProductDetailActivity.getIntent(this, Integer.valueOf(body.getPayload().getProduct_id()), Integer.valueOf(body.getPayload().getGroup_product_id())));
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getGroupCreateDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before cancelling so a response still in flight sees it and skips
        // creating a timer.
        destroyed = true;
        stopCountDownTimer();
    }

    /**
     * Does nothing when no timer exists; clearing the field lets the next load create a fresh
     * timer.
     */
    void stopCountDownTimer() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    private void getGroupCreateDetail() {
        Log.d(TAG, "getGroupCreateDetail,GroupProductId: " + mGroupProductId);
        // Cancelled before each request so a refresh never leaves the old timer ticking beside the
        // new one.
        stopCountDownTimer();
        KGAPI.getAPI().getGroupCreateDetail(mGroupProductId).enqueue(new Callback<KGGetGroupCreateDetail>() {
            @Override
            public void onResponse(Call<KGGetGroupCreateDetail> call, Response<KGGetGroupCreateDetail> response) {
                slDetail.onRefreshComplete();
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(GroupDetailByCreateActivity.this, response);
                } else {
                    body = response.body();
                    if (body == null) {
                        KGToast.makeText(GroupDetailByCreateActivity.this, "请求失败!").show();
                    } else {
                        tvGroupName.setText(body.getPayload().getTitle());
                        tvGroupPromotionPrice.setText(body.getPayload().getPay_price());
                        tvGroupPrice.setText(body.getPayload().getGroup_price());
                        tvGroupSize.setText(String.format(Locale.getDefault(), "%s人团", body.getPayload().getGroup_people()));
                        // Countdown in seconds as a string; it is multiplied by 1000 in int
                        // arithmetic before being passed as long milliseconds.
                        int sec = Integer.valueOf(body.getPayload().getCountdown());
                        ImageLoader.getInstance().displayImage(body.getPayload().getGroup_img(), new ImageViewAware(ivGroupImage, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
                        // is_buy 1 hides single buy and shows the already-bought text at 16dp;
                        // otherwise single buy is shown, the description is at 12dp, and group buy
                        // is disabled when begin_group is 0.
                        if (Integer.valueOf(body.getPayload().getIs_buy()) == 1) {
                            findViewById(R.id.llSingleBuy).setVisibility(View.GONE);
                            tvGroupPriceDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            tvGroupPriceDesc.setText(getString(R.string.kg_group_isbuy));
                        } else {
                            findViewById(R.id.llSingleBuy).setVisibility(View.VISIBLE);
                            tvGroupPriceDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            tvGroupPriceDesc.setVisibility(View.VISIBLE);
                            if (Integer.valueOf(body.getPayload().getBegin_group()) == 0) {
                                llGroupBuy.setEnabled(false);
                            }
                        }
                        // A new timer is created after every successful load while the activity
                        // is alive and ticks once per second.
                        if (destroyed) return;
                        myCountDownTimer = new MyCountDownTimer(sec * 1000, 1000);
                        myCountDownTimer.start();
                    }
                }
            }

            @Override
            public void onFailure(Call<KGGetGroupCreateDetail> call, Throwable t) {
                slDetail.onRefreshComplete();
                t.printStackTrace();
                KGToast.makeText(GroupDetailByCreateActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }

    /**
     * Timer whose ticks rewrite the progress line; created only in the response callback with a
     * one-second interval.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, split into hours, minutes and seconds: 3725 becomes 01:02:05,
            // since 3725 / 3600 = 1, 125 / 60 = 2 and 3725 % 60 = 5.
            long sec = millisUntilFinished / 1000;
            tvGroupProgress.setText(String.format(Locale.getDefault(), "已抢%s件 距结束 %02d:%02d:%02d", body.getPayload().getConsume()
                    , (sec / 3600), (sec % 3600 / 60), (sec % 60)));
            System.gc();
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
        }
    }
}
