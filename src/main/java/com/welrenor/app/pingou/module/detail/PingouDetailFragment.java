/*
 * Shows one group-buy plan's detail screen. A single detail request fills the product row, the
 * user's group-buy status row, up to three member rows, a rule page in a WebView and a share
 * button, and pull-to-refresh repeats that request. The status row can come from the detail
 * payload, a status query or a join request, and all three feed the same single-entity fill
 * method. When a status carries a positive second count, a handler-driven countdown rewrites the
 * status button once a second and then queries the status again with the last stored status code,
 * which may start another countdown. Pending ticks are removed before each restart and when the
 * view is destroyed.
 */
package com.welrenor.app.pingou.module.detail;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.weekhandler.WeekHandler;
import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.product.BizHelper;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.extension.share.SharePopupWindow;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.ShareBean;
import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.TagEntity;
import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.bean.PGProductDetailBean;
import com.welrenor.app.pingou.model.entity.LinkEntity;
import com.welrenor.app.pingou.model.entity.PGMemberEntity;
import com.welrenor.app.pingou.model.entity.PGPlanInfoEntity;
import com.welrenor.app.pingou.model.entity.PGStatusEntity;
import com.welrenor.app.pingou.net.PGHttpService;
import com.welrenor.app.pingou.net.response.KGPGDetailResponse;
import com.welrenor.app.pingou.net.response.KGPGDetailStatusResponse;
import com.welrenor.app.pingou.view.KGPGDetailUserView;
import com.welrenor.base.util.CompatUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.SizeUtils;
import com.welrenor.base.util.ToastUtils;
import com.welrenor.image.GlideUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼购详情的主Fragment
 */

@Route("fragment.welrenor://KGPGDetailVC")
public class PingouDetailFragment extends BaseFragment {
    /**
     * Argument keys read back in preCreate; PARAMS_USER_PG is also reused as the query key when
     * the member list is opened.
     */
    private static final String PARAMS_PLAN_ID = "plan_id";
    private static final String PARAMS_USER_PG = "user_pg";

    /**
     * Pull-to-refresh container; its spinner also shows while each detail request runs.
     */
    private SwipeRefreshLayout srlRoot;
    private RelativeLayout rl_body;

    private RelativeLayout rlPlan;
    private LinearLayout llUserPG;
    //plan
    private ImageView ivProductImg;
    private TextView tvProductTitle;
    private TextView tvSubTitle;
    private TextView tvProductPrice;
    private LinearLayout llTags;
    private TextView tvProductButton;

    //userPG
    private TextView tvPgTitle;
    private TextView tvPgAward;
    private TextView tvPgButton;
    private TextView tvPgSubTitle;
    private TextView tvPgLink;

    private LinearLayout llPgUsers;
    private LinearLayout llItemUser;
    private TextView tvPgUserMore;
    private TextView tvBtnBottom;
    /**
     * Rule page view inside flRule; it loads a page only when the payload has a rule link.
     */
    private WebView wvRule;
    private FrameLayout flRule;
    //plan_id
    private String planId;
    //user_pg
    private String user_pg;

    /**
     * Status code of the entity last passed to the single-entity fill; the countdown sends it with
     * the follow-up status query.
     */
    private int status;
    /**
     * Runs the countdown ticks; startCountDown and stopCountDown both use it, so it has to exist
     * before any status with seconds is filled.
     */
    private WeekHandler mHandler;
    /**
     * Ticks already shown in the current countdown; startCountDown resets it to zero.
     */
    private int mTickCount = 0;

    /**
     * Per instance, so each fragment keeps its own limit. startCountDown overwrites it with the
     * server's seconds before each countdown.
     */
    private int MAX_VALUE = 3;

    /**
     * One countdown tick. With MAX_VALUE 3 the button reads 2, 1 and then 0 at one, two and three
     * seconds; at four seconds the check 3 < 3 fails, so pending ticks are removed and the status
     * is queried. Each tick reposts itself, so only removeCallbacks ends the loop early.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (mTickCount++ < MAX_VALUE) {
                tvPgButton.setText("正在计算中... " + (MAX_VALUE - mTickCount));
                mHandler.postDelayed(runnable, 1000);
            } else {
                stopCountDown();
                // The fill sets status just after startCountDown, but the first tick comes a
                // second later, so status already holds the current entity's code.
                getPGDetailStatus(status);
            }

        }
    };

    /**
     * Stores both values as arguments so they come back through preCreate; either may be null.
     */
    static PingouDetailFragment newInstance(String plan_id, String user_pg) {
        PingouDetailFragment fragment = new PingouDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_PLAN_ID, plan_id);
        bundle.putString(PARAMS_USER_PG, user_pg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void preCreate() {
        // Without arguments planId and user_pg stay null and are passed as null to the detail
        // request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            planId = bundle.getString(PARAMS_PLAN_ID);
            user_pg = bundle.getString(PARAMS_USER_PG);

            LogUtils.d(TAG, "planId=" + planId);
            LogUtils.d(TAG, "user_pg=" + user_pg);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.pg_fragment_detail;
    }

    @Override
    protected void initView(View rootView) {
        srlRoot = rootView.findViewById(R.id.srl_root);
        rl_body = rootView.findViewById(R.id.rl_body);
        rlPlan = rootView.findViewById(R.id.rl_plan);
        llUserPG = rootView.findViewById(R.id.ll_user_pg);

        ivProductImg = rootView.findViewById(R.id.iv_product_img);
        tvProductTitle = rootView.findViewById(R.id.tv_product_title);
        tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        tvProductPrice = rootView.findViewById(R.id.tv_product_price);
        llTags = rootView.findViewById(R.id.ll_tags);
        tvProductButton = rootView.findViewById(R.id.tv_product_button);

        tvPgTitle = rootView.findViewById(R.id.tv_pg_title);
        tvPgAward = rootView.findViewById(R.id.tv_pg_award);
        tvPgButton = rootView.findViewById(R.id.tv_pg_button);
        tvPgSubTitle = rootView.findViewById(R.id.tv_pg_sub_title);
        tvPgLink = rootView.findViewById(R.id.tv_pg_link);
        llPgUsers = rootView.findViewById(R.id.ll_pg_users);
        llItemUser = rootView.findViewById(R.id.ll_item_user);
        tvPgUserMore = rootView.findViewById(R.id.tv_pg_user_more);
        tvBtnBottom = rootView.findViewById(R.id.tv_btn_bottom);
        wvRule = rootView.findViewById(R.id.wv_rule);
        flRule = rootView.findViewById(R.id.fl_rule);

    }

    @Override
    protected void initData() {
        mHandler = new WeekHandler();

    }

    @Override
    protected void initListener() {
        //设置下拉刷新监听
        srlRoot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPGDetail();
            }
        });
        // A plain WebViewClient keeps pages the rule view navigates to inside this WebView instead
        // of handing them to another app; JavaScript is enabled for the rule page.
        wvRule.setWebViewClient(new WebViewClient());
        wvRule.getSettings().setJavaScriptEnabled(true);
        wvRule.setWebChromeClient(new WebChromeClient());

        // First load; later loads come from the refresh listener.
        getPGDetail();
    }

    /**
     * 获取拼够数据
     */
    private void getPGDetail() {

        // Pull-to-refresh also calls this. The request is disposed when the view is destroyed.
        PGHttpService.getPGDetail(planId, user_pg)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGPGDetailResponse>() {
                    @Override
                    protected void start() {
                        srlRoot.setRefreshing(true);
                    }

                    @Override
                    protected void success(KGPGDetailResponse response) {
                        // A null payload leaves every section as it was. Otherwise each fill
                        // method below hides its own section when its part of the payload is
                        // empty, and the status fill may start a countdown.
                        if (response.getPayload() != null) {
                            PGProductDetailBean bean = response.getPayload();

                            fillPlanView(bean.getPlan_info());
                            fillUserPGView(bean.getUser_pingou(), bean.getLoading());
                            // Member rows come from plan_order, cast to ArrayList for
                            // fillPlanOrderView.
                            fillPlanOrderView((ArrayList<PGMemberEntity>) bean.getPlan_order());
                            fillPGRuleView(bean.getRule_link());
                            fillShareView(bean.getShare());
                        }
                    }

                    @Override
                    protected void failed(KGPGDetailResponse response) {
                        // The server's message and status code are joined with no separator.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void complete() {
                        // Ends the refresh spinner that start() turned on.
                        srlRoot.setRefreshing(false);
                    }
                });
    }

    /**
     * 根据服务器返回值加载 拼的商品信息一栏
     */
    private void fillPlanView(final PGPlanInfoEntity plan_info) {
        // An empty plan hides the whole product row.
        if (EmptyUtils.isEmpty(plan_info)) {
            rlPlan.setVisibility(View.GONE);
        } else {
            rlPlan.setVisibility(View.VISIBLE);
            GlideUtils.display(this, ivProductImg, plan_info.getImage());
            tvProductTitle.setText(plan_info.getTitle());
            tvSubTitle.setText(plan_info.getSubTitle());
            tvProductPrice.setText(plan_info.getPrice());

            ButtonEntity buttonEntity = plan_info.getButton();
            // The action button shows only when its title is non-empty; tapping it opens the
            // plan's scheme through the router, not a link from the button entity.
            if (EmptyUtils.isEmpty(buttonEntity.getTitle())) {
                tvProductButton.setVisibility(View.GONE);
            } else {
                tvProductButton.setVisibility(View.VISIBLE);
                tvProductButton.setText(buttonEntity.getTitle());
                tvProductButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterUtils.open(getContext(), plan_info.getScheme());
                    }
                });
                setDrawble(tvProductButton, plan_info.getButton());

            }
            List<TagEntity> tagEntities = plan_info.getTag();
            // The container is cleared on every fill, so an empty tag list shows no tags.
            llTags.removeAllViews();
            if (!EmptyUtils.isEmpty(tagEntities)) {
                for (int i = 0; i < tagEntities.size(); i++) {
                    TagEntity tagEntity = tagEntities.get(i);
                    // Each tag gets its own view inflated with no parent and added in list order.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.pg_view_item_tag, null);
                    TextView textView = view.findViewById(R.id.tv_title);
                    setTag(textView, tagEntity);
                    llTags.addView(view);
                }
            }
        }
    }

    /**
     * Builds a rounded 2 dp rectangle with a 1 dp border from the entity's border and background
     * color strings, converted by BizHelper.getColor. setBackground exists only from API 16, so
     * older devices take the deprecated setBackgroundDrawable.
     */
    private void setDrawble(TextView view, ButtonEntity entity) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(SizeUtils.dp2px(2));
        gd.setStroke(SizeUtils.dp2px(1), BizHelper.getColor(entity.getBorder_color()));
        gd.setColor(BizHelper.getColor(entity.getBg_color()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //sdk版本在16及以上的修改主意
            view.setBackground(gd);
        } else {
            view.setBackgroundDrawable(gd);
        }
    }

    /**
     * Same background as setDrawble, plus the tag's name and its text color.
     */
    private void setTag(TextView textView, TagEntity entity) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(SizeUtils.dp2px(2));
        gd.setStroke(SizeUtils.dp2px(1), BizHelper.getColor(entity.getBorder_color()));
        gd.setColor(BizHelper.getColor(entity.getBg_color()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //sdk版本在16及以上的修改主意
            textView.setBackground(gd);
        } else {
            textView.setBackgroundDrawable(gd);
        }
        textView.setText(entity.getName());
        textView.setTextColor(BizHelper.getColor(entity.getTitle_color()));
    }

    /**
     * 根据 userPG 和 loading 填充拼购状态一栏，loading 优先
     */
    private void fillUserPGView(PGStatusEntity userPG, PGStatusEntity loading) {
        // Loading wins over userPG; a payload with both shows the loading entity and ignores
        // userPG.
        if (EmptyUtils.isEmpty(userPG) && EmptyUtils.isEmpty(loading)) {
            //如果两者都没有 拼购view不显示
            llUserPG.setVisibility(View.GONE);
        } else {
            llUserPG.setVisibility(View.VISIBLE);
            if (EmptyUtils.isEmpty(loading)) {
                //没有 loading 时取 userPG
                if (!EmptyUtils.isEmpty(userPG)) {
                    fillUserPGView(userPG);
                }
            } else {
                //有 loading 时取 loading
                fillUserPGView(loading);
            }
        }
    }

    /**
     * Fills the status row from one entity, used alike for the detail payload, the status query
     * result and the join result. Each call replaces the button's click listener, restarts or
     * stops the countdown and rebuilds the link line.
     */
    private void fillUserPGView(final PGStatusEntity entity) {
        tvPgTitle.setText(entity.getTitle());

        if (!EmptyUtils.isEmpty(entity.getAward())) {
            tvPgAward.setText(entity.getAward());
            tvPgAward.setVisibility(View.VISIBLE);
        } else {
            tvPgAward.setVisibility(View.GONE);
        }

        // The title comes from the entity; during a countdown the runnable overwrites it every
        // second.
        tvPgButton.setText(entity.getButton().getTitle());
        tvPgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是正在计算中
                if (entity.getSecond() > 0) {
                    getPGDetailStatus(entity.getStatus());
                } else {
                    doScheme(entity.getScheme());
                }
            }
        });

        if (!EmptyUtils.isEmpty(entity.getSubtitle())) {
            tvPgSubTitle.setText(entity.getSubtitle());
            tvPgSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvPgSubTitle.setVisibility(View.GONE);
        }
        // Zero or negative seconds cancel any pending countdown left from an earlier entity.
        if (entity.getSecond() > 0) {
            startCountDown(entity.getSecond());
        } else {
            stopCountDown();
        }
        status = entity.getStatus();
        List<LinkEntity> linkEntities = entity.getLink();
        String links = "";
        if (!EmptyUtils.isEmpty(linkEntities)) {
            tvPgLink.setVisibility(View.VISIBLE);

            // Each title is followed by one space. For titles "ab" and "cde" the text is "ab cde
            // ", the first span covers 0 to 2 and the second 2 to 6, so it starts at the
            // separating space. Any exception while building, such as from a null title, hides the
            // link row.
            try {
                for (int i = 0; i < linkEntities.size(); i++) {
                    links += linkEntities.get(i).getTitle() + " ";
                }

                SpannableString spannableString = new SpannableString(links);

                int cur = 0;
                for (int i = 0; i < linkEntities.size(); i++) {
                    int pre = cur;
                    if (i != 0) {
                        // Positions are counted from the title lengths, so repeated titles keep
                        // their own ranges.
                        cur++;
                    }
                    cur += linkEntities.get(i).getTitle().length();
                    // Each range gets a click span that opens that link's scheme and a fixed link
                    // color.
                    spannableString.setSpan(new MyClickText(getContext(), linkEntities.get(i).getScheme()), pre, cur, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(CompatUtils.getColor(R.color.C4990E2)), pre, cur, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // LinkMovementMethod is what lets taps reach the ClickableSpans in the text.
                tvPgLink.setMovementMethod(LinkMovementMethod.getInstance());
                tvPgLink.setText(spannableString);
            } catch (Exception e) {
                tvPgLink.setVisibility(View.GONE);
            }
        } else {
            tvPgLink.setVisibility(View.GONE);
        }
    }

    /**
     * seconds also becomes this fragment's MAX_VALUE. The first tick is posted 1 s out, not
     * immediately.
     */
    private void startCountDown(int seconds) {
        // Removing pending ticks first keeps two countdowns from sharing the same runnable.
        stopCountDown();
        mTickCount = 0;
        MAX_VALUE = seconds;
        mHandler.postDelayed(runnable, 1000);

    }

    private void stopCountDown() {
        mHandler.removeCallbacks(runnable);

    }

    @Override
    public void onDestroyView() {
        // Runs before super so no pending tick writes to views that are being torn down.
        stopCountDown();
        super.onDestroyView();
    }

    /**
     * Shows at most three members, since the loop breaks after index 2. Five members give three
     * rows, three dividers and a visible more link; three members give three rows, two dividers
     * and no more link.
     */
    private void fillPlanOrderView(ArrayList<PGMemberEntity> plan_order) {
        if (!EmptyUtils.isEmpty(plan_order)) {
            llPgUsers.setVisibility(View.VISIBLE);
            // Cleared first so a refresh does not append to earlier rows.
            llItemUser.removeAllViews();
            for (int i = 0; i < plan_order.size(); i++) {
                PGMemberEntity entity = plan_order.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                KGPGDetailUserView view = new KGPGDetailUserView(getContext());
                view.setLayoutParams(params);
                view.bind(entity);
                llItemUser.addView(view);
                if (i < plan_order.size() - 1) {
                    llItemUser.addView(getDividerVier());
                }
                if (i == 2) {
                    break;
                }
            }
            // The more link shows only beyond three members, the rows not drawn here.
            if (plan_order.size() > 3) {
                tvPgUserMore.setVisibility(View.VISIBLE);
            } else {
                tvPgUserMore.setVisibility(View.GONE);
            }
            tvPgUserMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "welrenor://KGPGDetailUsersVC";
                    url += String.format("?%s=%s", PingouDetailUsersActivity.PARAMS_PLAN_ID, planId);
                    url += TextUtils.isEmpty(user_pg) ? "" : String.format("&%s=%s", PARAMS_USER_PG, user_pg);
                    RouterUtils.open(getActivity(), url);
                }
            });
        } else {
            llPgUsers.setVisibility(View.GONE);
        }
    }

    /**
     * A full-width 1 dp divider in the divider color.
     */
    private View getDividerVier() {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));
        view.setBackgroundColor(CompatUtils.getColor(R.color.divider_color));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * An empty link hides the rule frame; otherwise the WebView loads the link on every detail
     * load, refreshes included.
     */
    private void fillPGRuleView(String rule_link) {
        if (EmptyUtils.isEmpty(rule_link)) {
            flRule.setVisibility(View.GONE);
        } else {
            flRule.setVisibility(View.VISIBLE);
            wvRule.loadUrl(rule_link);
        }
    }

    /**
     * The share button opens a popup centered over the body with the payload's ShareBean.
     */
    private void fillShareView(final ShareBean share) {
        if (EmptyUtils.isEmpty(share)) {
            tvBtnBottom.setVisibility(View.GONE);

        } else {
            tvBtnBottom.setVisibility(View.VISIBLE);
            tvBtnBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharePopupWindow popupWindow = new SharePopupWindow(getContext(), share);
                    popupWindow.showAtLocation(rl_body, Gravity.CENTER, 0, 0);
                }
            });

        }
    }

    /**
     * 获取当前用户当前商品的拼够状态
     */
    private void getPGDetailStatus(int pg_status) {
        // Sends the plan, the signed-in user's ID from KGManager and the status code. The request
        // is disposed when the fragment stops, and a returned payload refills the status row,
        // which can start another countdown.
        String userId = KGManager.getUserID();
        PGHttpService.getPGDetailStatus(planId, userId, pg_status)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGPGDetailStatusResponse>() {

                    @Override
                    protected void success(KGPGDetailStatusResponse response) {
                        if (response.getPayload() != null) {
                            PGStatusEntity bean = response.getPayload();
                            fillUserPGView(bean);
                        }
                    }

                    @Override
                    protected void failed(KGPGDetailStatusResponse response) {
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * An empty scheme does nothing. A scheme whose host is KGJoinPGService is handled here with a
     * join request; any other scheme goes to the router.
     */
    private void doScheme(String scheme) {
        if (!EmptyUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            if ("KGJoinPGService".equals(uri.getHost())) {
                joinService(uri);
            } else {
                RouterUtils.open(getContext(), scheme);
            }
        }
    }

    private void joinService(Uri uri) {

        // Only the exparams query value is sent; a scheme without it gives null.
        String exparams = uri.getQueryParameter("exparams");

        // Like the status query, this is disposed on stop, and a returned status refills the row.
        PGHttpService.joinService(exparams)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGPGDetailStatusResponse>() {

                    @Override
                    protected void success(KGPGDetailStatusResponse response) {
                        if (response.getPayload() != null) {
                            PGStatusEntity bean = response.getPayload();
                            fillUserPGView(bean);
                        }
                    }

                    @Override
                    protected void failed(KGPGDetailStatusResponse response) {
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Link span that opens its scheme through the router with the context captured when the links
     * were built; updateDrawState keeps the default link drawing.
     */
    private class MyClickText extends ClickableSpan {

        Context context;
        String scheme;

        MyClickText(Context context, String scheme) {
            this.context = context;
            this.scheme = scheme;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View v) {
            RouterUtils.open(context, scheme);
        }
    }
}
