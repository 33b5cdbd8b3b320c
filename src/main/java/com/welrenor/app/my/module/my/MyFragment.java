/*
 * Main page of the personal section. It requests the user's data, shows the user header and
 * balance with two icon grids for orders and tools, and routes taps on them to scheme URLs. A load
 * runs once when the activity is created, on every pull-to-refresh, and when a login or logout
 * event arrives over EventBus while the fragment is started. A successful response is split into
 * fillUserData, fillOrder and fillTabs. fillUserData also merges the server's user id and mobile
 * into the stored login info, and the user id it settles on decides whether the header acts as a
 * login button.
 */
package com.welrenor.app.my.module.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.base.ui.view.round.RoundedImageView;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.eventbus.LoginEvent;
import com.welrenor.app.common.extension.eventbus.LogoutEvent;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.bean.MyBean;
import com.welrenor.app.my.model.entity.ColumnBoxEntity;
import com.welrenor.app.my.model.entity.UserDataEntity;
import com.welrenor.app.my.module.my.adapter.NineAdapter;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.app.my.net.response.KGMyResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.welrenor.image.GlideUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 🏠我的 - 首页
 */
@Route("fragment.welrenor://KGMyVC")
public class MyFragment extends BaseFragment {

    private static final String PARAMS_EXPARAMS = "exparams";  // 扩展参数
    private String exparams;
    private SwipeRefreshLayout srlBody;
    private RelativeLayout rlUser;
    private RoundedImageView rivUser;
    private TextView tvUserId;
    private TextView tvBalance;
    private TextView tvBalanceDesc;
    private TextView tvDrawMoney;
    private LinearLayout llPropertyOrder;
    private RecyclerView rvPropertyOrder;
    private LinearLayout llOtherService;
    private RecyclerView rvOtherService;
    private ImageView ivSetting;

    /**
     * Stores the parameter in the arguments Bundle rather than a field, so it is still present
     * when the system recreates the fragment; preCreate reads it back.
     */
    static MyFragment newInstance(String param) {
        MyFragment myFragment = new MyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_EXPARAMS, param);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void preCreate() {
        Bundle arguments = getArguments();
        // A fragment made without newInstance has no arguments, so exparams stays null.
        if (arguments != null) {
            exparams = arguments.getString(PARAMS_EXPARAMS);
            LogUtils.d("exparams=" + exparams);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_my;
    }

    @Override
    protected void initView(View view) {
        srlBody = (SwipeRefreshLayout) view.findViewById(R.id.srl_body);
        rlUser = (RelativeLayout) view.findViewById(R.id.rl_user);
        rivUser = (RoundedImageView) view.findViewById(R.id.riv_user);
        tvUserId = (TextView) view.findViewById(R.id.tv_user_id);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        tvBalanceDesc = (TextView) view.findViewById(R.id.tv_balance_desc);
        tvDrawMoney = (TextView) view.findViewById(R.id.tv_draw_money);
        llPropertyOrder = (LinearLayout) view.findViewById(R.id.ll_property_order);
        rvPropertyOrder = (RecyclerView) view.findViewById(R.id.rv_property_order);
        llOtherService = (LinearLayout) view.findViewById(R.id.ll_other_service);
        rvOtherService = (RecyclerView) view.findViewById(R.id.rv_other_service);
        ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
    }

    @Override
    protected void initListener() {
        srlBody.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by the gesture is stopped in the request's complete
                // callback.
                getMyInfo();
            }
        });
        // 登录
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only while the header is enabled, which fillUserData allows just in
                // the logged-out state, when the user id is 0.
                RouterUtils.open(getContext(), "welrenor://KGLoginVC");
            }
        });
        // 系统设置
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.open(getContext(), "welrenor://KGSettingVC");
            }
        });
        // 立即提现
        tvDrawMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.open(getContext(), "welrenor://KGCashHometVC?isneedlogin=1");
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of the page; later loads come from refresh or from login and logout events.
        getMyInfo();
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
    protected void initStatusBar() {
        // 设置状态栏变亮色 并且透明色
        setStatusBarColor(R.color.colorAccent, 0f);
        setStatusBarDark(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 设置状态栏变亮色 并且透明色
        setStatusBarColor(R.color.colorAccent, 0f);
        setStatusBarDark(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop. Because both handlers are sticky, an event
        // posted while stopped is delivered on the next register, triggers one reload and is
        // cleared.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录事件
     *
     * @param event 登录事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        LogUtils.d("接收到：登录事件");
        EventBus.getDefault().removeStickyEvent(event);
        // Only an event whose isLogin is true reloads the page; a false one is just consumed.
        if (event.isLogin()) {
            // 获取我的数据
            getMyInfo();
        }
    }

    /**
     * 退出登录事件
     *
     * @param event 退出登录事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        LogUtils.d("接收到：退出登录事件");
        EventBus.getDefault().removeStickyEvent(event);
        // Likewise, only isOut true reloads the page.
        if (event.isOut()) {
            // 获取我的数据
            getMyInfo();
        }
    }

    /**
     * 获取我的 Fragment 数据
     */
    private void getMyInfo() {
        // Tied to DESTROY_VIEW, so an answer that comes while stopped still fills the page.
        MyHttpService.getMyInfo()
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGMyResponse>() {

                    @Override
                    protected void success(KGMyResponse response) {
                        // A null payload leaves every view as the previous load left it.
                        if (response.getPayload() != null) {
                            MyBean myBean = response.getPayload();
                            fillUserData(myBean.getUser_data());  // 个人信息
                            fillOrder(myBean.getMy_order());
                            fillTabs(myBean.getMy_tabs());
                        }
                    }

                    @Override
                    protected void failed(KGMyResponse response) {
                        // The server message and status are joined with no separator between them.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void complete() {
                        // Ends the pull-to-refresh indicator; when no refresh is running this has
                        // no visible effect.
                        srlBody.setRefreshing(false);
                    }
                });
    }

    /**
     * UserData 赋值
     *
     * @param user user_data
     */
    private void fillUserData(UserDataEntity user) {
        // userId is settled in one of three ways. If the server user is missing or its id is "0",
        // the stored login id is used when logged in locally, and "0" otherwise. Else the server
        // id is used and, when logged in, merged into the stored LoginBean. E.g. a server id of
        // "0" with a stored id of "123" still shows ID 123.
        String userId;
        // 用户 ID
        if (EmptyUtils.isEmpty(user) || TextUtils.equals(user.getUser_id(), "0")) {
            if (KGManager.isLogin()) {
                userId = KGManager.getLoginInfo().getUser_id();
            } else {
                userId = "0";
            }
        } else { // MyBean 返回数据不为空
            // 从 MyBean 读取 UserId
            userId = user.getUser_id();
            // 本地原本存储的 UserId
            if (KGManager.isLogin()) {
                // 从 MyBean 读取 Mobile
                String mobile = user.getMobile();
                // 从本地读取 LoginBean 安全信息
                LoginBean bean = KGManager.getLoginInfo();
                // 更新手机号
                if (!EmptyUtils.isEmpty(mobile))
                    bean.setMobile(mobile);
                // 更新 userId
                if (!EmptyUtils.isEmpty(userId))
                    bean.setUser_id(userId);
                // 保存最新的用户数据
                KGManager.saveLoginInfo(bean);
            }
        }
        // 用户 ID 为 0 时显示未登录状态
        if (TextUtils.equals(userId, "0")) {
            // Logged-out state: the header becomes clickable so its listener opens the login
            // route, and the balance resets to 0.00.
            rlUser.setEnabled(true);
            rlUser.setClickable(true);
            tvUserId.setText("点击登入");
            tvBalance.setText("0.00");
            rivUser.setImageResource(R.mipmap.my_ic_touxiang_default);
        } else {
            // The logged-in branch reads avatar, balance and exchange from the server entity when present.
            if (user == null || EmptyUtils.isEmpty(user.getAvatar())) {
                // Covers both a missing server user, whose id came from the local login, and an
                // empty avatar URL.
                rivUser.setImageResource(R.mipmap.my_ic_touxiang_default);
            } else {
                GlideUtils.display(MyFragment.this, rivUser, user.getAvatar());
            }
            // Logged-in state: header taps are switched off, so the header no longer opens login.
            rlUser.setEnabled(false);
            rlUser.setClickable(false);
            tvUserId.setText("ID " + userId);
            // With no server user, the balance text keeps whatever the previous load wrote.
            if (user != null)
                tvBalance.setText(String.valueOf(user.getBalance()));
            // 提现
            if (user != null && user.getExchange() > 0) {
                // Shows the amount being withdrawn, wrapped as "(amount元提现中)"; a zero or negative
                // value, or no user, hides the line.
                tvBalanceDesc.setText("(" + String.valueOf(user.getExchange()) + "元提现中)");
                tvBalanceDesc.setVisibility(View.VISIBLE);
            } else {
                tvBalanceDesc.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 我的订单
     *
     * @param my_orders 我的订单列表数据
     */
    private void fillOrder(final List<ColumnBoxEntity> my_orders) {
        // An empty or missing list hides both the section header and its grid; a non-empty one
        // gets a fresh adapter on each load.
        if (EmptyUtils.isEmpty(my_orders)) {
            llPropertyOrder.setVisibility(View.GONE);
            rvPropertyOrder.setVisibility(View.GONE);
        } else {
            /**
             * 适配器
             */
            NineAdapter serviceAdapter = new NineAdapter(getContext(), my_orders);
            /**
             * 点击事件
             */
            serviceAdapter.setItemClickListener(new NineAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // position indexes the same list that was handed to the adapter, so the tapped
                    // cell's entity is read back directly.
                    ColumnBoxEntity item = my_orders.get(position);
                    // Null entries are skipped; otherwise the entity's scheme is opened through
                    // the router.
                    if (!EmptyUtils.isEmpty(item)) {
                        RouterUtils.open(getContext(), item.getScheme());
                    }
                }
            });
            rvPropertyOrder.setAdapter(serviceAdapter);
            /**
             * 布局管理器-GridLayout
             */
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvPropertyOrder.setLayoutManager(gridLayoutManager);
            /**
             * 显示数据
             */
            llPropertyOrder.setVisibility(View.VISIBLE);
            rvPropertyOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 常用工具
     *
     * @param my_tabs 常用工具列表数据
     */
    private void fillTabs(final List<ColumnBoxEntity> my_tabs) {
        // Same steps as fillOrder, for the tools section: an empty list hides it, otherwise a new
        // NineAdapter opens each item's scheme on tap.
        if (EmptyUtils.isEmpty(my_tabs)) {
            llOtherService.setVisibility(View.GONE);
            rvOtherService.setVisibility(View.GONE);
        } else {
            /*
             适配器
             */
            NineAdapter serviceAdapter = new NineAdapter(getContext(), my_tabs);
            /**
             * 点击事件
             */
            serviceAdapter.setItemClickListener(new NineAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    ColumnBoxEntity item = my_tabs.get(position);
                    if (!EmptyUtils.isEmpty(item)) {
                        RouterUtils.open(getContext(), item.getScheme());
                    }
                }
            });
            rvOtherService.setAdapter(serviceAdapter);
            /**
             * 布局管理器-GridLayout
             */
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            rvOtherService.setLayoutManager(gridLayoutManager);
            /**
             * 显示数据
             */
            llOtherService.setVisibility(View.VISIBLE);
            rvOtherService.setVisibility(View.VISIBLE);
        }
    }

}
