/*
 * Abstract screen that shows one group-buy team, loaded by the group id passed in the launching
 * intent. onCreate inflates the subclass's layout, then initViews binds widgets, wires clicks and
 * pull-to-refresh, and starts the first fetch; each pull-down repeats that fetch. A successful
 * response is stored in body and handed to onBindData, which derives the prices and fills the
 * views; subclasses extend onBindData to add their own widgets. The click handlers read body, so
 * they wait for data, then route to a new-group screen, a share popup, or the product or order
 * page.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.gui.KGScrollView;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetGroupJoinDetailResponse;
import com.welrenor.app.popup.ShareGroupPopupWindow;
import com.welrenor.app.utils.SystemUtil;
import com.welrenor.app.viewgroup.KGGroupUser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class GroupDetailActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    static final String TAG = GroupDetailActivity.class.getSimpleName();
    /**
     * Null until the first successful response. Until then the click handlers ignore every tap
     * except back.
     */
    protected KGGetGroupJoinDetailResponse body;
    /*组团点击的按钮，提示信息*/
    protected Button btnGroupStatus;
    protected TextView tvGroupNum, tvGroupDesc, tvGroupPrice, tvGroupSize, tvGroupState, tvGroupName;
    protected ImageView ivGroupImage;
    protected LinearLayout llGroupUsers;
    protected KGScrollView slDetail;
    /**
     * Rebate amount plus award amount from the payload, set by onBindData together with the two
     * pay fields below.
     */
    float mTotalReward;
    String mGroupId;
    /**
     * Product price as a float; the actual pay is this minus mTotalReward, so a price of "100"
     * with rebate "5" and award "10" gives 100 - 15 = 85.
     */
    float mTotalPay;
    float mActualPay;

    /**
     * Layout inflated by onCreate; it must contain every view id that initViews looks up,
     * otherwise the lookup returns null and the listener calls throw.
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Read before initViews because initViews starts the request that uses this id; a missing
        // extra leaves it null.
        mGroupId = getIntent().getStringExtra(PARAMS_GROUP_ID);
        initViews();
    }

    /**
     * Intent extra key that carries the group id as a String.
     */
    public static final String PARAMS_GROUP_ID = "group_id";

    protected void initViews() {
        slDetail = (KGScrollView) findViewById(R.id.slDetail);
        ivGroupImage = (ImageView) findViewById(R.id.ivGroupImage);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        tvGroupSize = (TextView) findViewById(R.id.tvGroupSize);
        tvGroupState = (TextView) findViewById(R.id.tvGroupState);
        tvGroupPrice = (TextView) findViewById(R.id.tvGroupPrice);
        llGroupUsers = (LinearLayout) findViewById(R.id.llGroupUsers);
        tvGroupDesc = (TextView) findViewById(R.id.tvGroupDesc);
        tvGroupNum = (TextView) findViewById(R.id.tvGroupNum);
        btnGroupStatus = (Button) findViewById(R.id.btnGroupStatus);
        slDetail.setOnRefreshListener(this);
        btnGroupStatus.setOnClickListener(this);
        findViewById(R.id.btnGroupNew).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        // Started last, once listeners are set; the response arrives later on the main thread, so
        // a subclass that finds more views after calling super has them in place before onBindData
        // runs.
        getGroupJoinDetail();
    }

    @Override
    public void onClick(View v) {
        // Back always works; the other buttons need a loaded body because each handler reads its
        // payload.
        if (body == null && v.getId() != R.id.ivBack) return;
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnGroupNew:
                onNewGroup();
                break;
            case R.id.btnShare:
                onShare();
                break;
            case R.id.btnGroupStatus:
                onGroupStatus();
                break;
        }
    }

    void onNewGroup() {
        // A buy-again flag of 0 shows the payload's again_reason; any other value opens the create
        // screen with the group product id as a string and closes this screen.
        if (body.getPayload().getBuy_again_flag() == 0) {
            KGToast.makeText(this, body.getPayload().getAgain_reason()).show();
        } else {
            startActivity(new Intent(this, GroupDetailByCreateActivity.class).putExtra(GroupDetailByCreateActivity.PARAMS_GROUP_PRODUCT_ID, String.valueOf(body.getPayload().getGroup_product_id())));
            finish();
        }
    }

    void onShare() {
        // With mActualPay 85 and product title T this yields "85.00元 T"; the description puts the
        // title in front of that again.
        String title = String.format(Locale.getDefault(), "%.2f元 %s", mActualPay, body.getPayload().getProduct_title());
        String desc = body.getPayload().getProduct_title() + " " + title;
        // A fixed suffix is appended to the phone image URL before it goes to the share popup.
        String img = body.getPayload().getProduct_img().getPHONE() + "@0o_0l_60w_90q.jpg";
        String url = body.getPayload().getWechat_share();
        ShareGroupPopupWindow popupWindow = new ShareGroupPopupWindow(this, title, desc, img, url);
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getGroupJoinDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    void onGroupStatus() {
        Log.v(TAG, "onGroupStatus");
        // An order id of 0 means the user holds no order in this group, so the product page opens
        // with the product, group product and group ids; otherwise the order page opens by
        // my_order_sn.
        if (body.getPayload().getMy_order_id() == 0) {
            startActivity(ProductDetailActivity.getIntent(GroupDetailActivity.this, body.getPayload().getProduct_id(), body.getPayload().getGroup_product_id(), body.getPayload().getGroup_id()));
        } else {
            openOrderDetail("http://h5.m.taobao.com/mlapp/odetail.html?bizOrderId=" + body.getPayload().getMy_order_sn());
        }
    }

    void openOrderDetail(String orderURL) {
        Log.v(TAG, "openOrderDetail:" + orderURL);
        // The trade SDK's item service shows the page; the callback only logs, and reports to
        // analytics only when the failure code is the query-order-result exception.
        AlibabaSDK.getService(ItemService.class).showPage(GroupDetailActivity.this, new TradeProcessCallback() {
            @Override
            public void onPaySuccess(TradeResult tradeResult) {
                Log.d(TAG, "onPaySuccess,支付成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                    MobclickAgent.reportError(GroupDetailActivity.this, "确认交易订单失败! code = " + code + ", info = " + msg);
                    Log.e(TAG, "确认交易订单失败:" + msg);
                } else {
                    Log.e(TAG, "交易取消:" + msg);
                }
            }
        }, null, orderURL);
    }

    private void getGroupJoinDetail() {
        Log.v(TAG, "getGroupJoinDetail,GroupId: " + mGroupId);
        KGAPI.getAPI().getGroupJoinDetail(mGroupId).enqueue(new Callback<KGGetGroupJoinDetailResponse>() {
            @Override
            public void onResponse(Call<KGGetGroupJoinDetailResponse> call, Response<KGGetGroupJoinDetailResponse> response) {
                // Called in both callbacks so the pull-to-refresh indicator stops whatever the
                // outcome.
                slDetail.onRefreshComplete();
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(GroupDetailActivity.this, response);
                } else {
                    // Assigned before the null check, so a successful response with an empty body
                    // sets body back to null and the click guard blocks taps again.
                    body = response.body();
                    if (body == null) {
                        KGToast.makeText(GroupDetailActivity.this, "请求失败!").show();
                    } else {
                        onBindData(body);
                    }
                }
            }

            @Override
            public void onFailure(Call<KGGetGroupJoinDetailResponse> call, Throwable t) {
                slDetail.onRefreshComplete();
                t.printStackTrace();
                KGToast.makeText(GroupDetailActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }

    /**
     * Float.valueOf throws on a null or non-numeric price, rebate or award string, so all three
     * must parse.
     */
    public void onBindData(KGGetGroupJoinDetailResponse body) {
        mTotalPay = Float.valueOf(body.getPayload().getProduct_price());
        mTotalReward = Float.valueOf(body.getPayload().getRebate_amount()) + Float.valueOf(body.getPayload().getAward_amount());
        mActualPay = mTotalPay - mTotalReward;

        // Both ongoing statuses show the same text; a status outside these four leaves the
        // previous text in place.
        switch (body.getPayload().getGroup_status()) {
            case "GROUP_ONGOING": //组团进行中
                tvGroupState.setText("组团进行中...");
                break;
            case "GROUP_ONGOING_EXPIRE": //组团进行中
                tvGroupState.setText("组团进行中...");
                break;
            case "GROUP_SUCCESS": //组团成功
                tvGroupState.setText("组团成功");
                break;
            case "GROUP_FAIL":  //组团失败
                tvGroupState.setText("组团失败");
                break;
        }

        ImageLoader.getInstance().displayImage(body.getPayload().getProduct_img().getPHONE(), new ImageViewAware(ivGroupImage, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
        tvGroupName.setText(body.getPayload().getProduct_title());
        tvGroupPrice.setText(SystemUtil.subZeroAndDot(mActualPay));
        tvGroupSize.setText(getString(R.string.kg_group_min_num, body.getPayload().getGroup_min_num()));
        tvGroupDesc.setText(getString(R.string.kg_group_join_desc, body.getPayload().getGroup_min_num(), body.getPayload().getAward_amount()));
        tvGroupNum.setText(getString(R.string.kg_group_num, body.getPayload().getGroup_num()));
        // Cleared first so a refresh replaces the member rows instead of appending to them; a null
        // relations list leaves the list empty.
        llGroupUsers.removeAllViews();
        if (body.getPayload().getGroup_relations() != null) {
            for (KGGetGroupJoinDetailResponse.PayloadBean.GroupRelationsBean groupRelationsBean : body.getPayload().getGroup_relations()) {
                KGGroupUser kgGroupUser = new KGGroupUser(this);
                kgGroupUser.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                kgGroupUser.bindView(groupRelationsBean);
                llGroupUsers.addView(kgGroupUser);
            }
        }
    }


}
