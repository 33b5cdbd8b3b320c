/*
 * Settings screen that shows and edits the account's login state, Taobao authorisation,
 * push-notification switch, cache and links from the stored config. Visibility of the login-only
 * rows comes from fillViewByLogin and the Taobao labels from fillViewByAuth. Both are set from
 * KGManager on entry, then updated by the logout request, by BCManager callbacks and by LoginEvent
 * from the event bus. The event-bus subscription is held between onCreate and onDestroy. A hidden
 * debug screen opens after ten quick taps on flDebug.
 */
package com.welrenor.app.my.module.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.baichuan.BCManager;
import com.welrenor.app.common.extension.eventbus.LoginEvent;
import com.welrenor.app.common.extension.eventbus.LogoutEvent;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.ConfigBean;
import com.welrenor.app.my.R;
import com.welrenor.app.my.module.debug.DebugActivity;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.app.my.net.response.KGSwitchNotifyResponse;
import com.welrenor.base.util.CleanUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route({"welrenor://KGSettingVC", "http://welrenor.com/KGSettingVC"})
public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private Switch stToggle;
    private TextView tvChangePhone;
    private TextView tvTaobaoAuth;
    private TextView tvTaobaoAuthStatus;
    private TextView tvCustomerService;
    private TextView tvAboutUs;
    private TextView tvComment;
    private TextView tvFeedback;
    private TextView tvClearCache;
    private TextView tvLogout;
    private ConfigBean config;
    // Matches the result of the phone-validation screen in onActivityResult.
    private static final int REQUEST_CODE_EDIT_PHONE = 1;
    private FrameLayout flDebug;


    // Taps counted so far in the current quick series on flDebug, and the time of the last tap (0
    // until the first tap).
    int mDebugClickCount = 0;
    long mDebugLaskClickTime = 0;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_setting;
    }

    @Override
    protected void initView() {
        stToggle = (Switch) findViewById(R.id.st_toggle);
        tvChangePhone = (TextView) findViewById(R.id.tv_change_phone);
        tvTaobaoAuth = (TextView) findViewById(R.id.tv_taobao_auth);
        tvTaobaoAuthStatus = (TextView) findViewById(R.id.tv_taobao_auth_status);
        tvCustomerService = (TextView) findViewById(R.id.tv_customer_service);
        tvAboutUs = (TextView) findViewById(R.id.tv_about_us);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        tvFeedback = (TextView) findViewById(R.id.tv_feedback);
        tvClearCache = (TextView) findViewById(R.id.tv_clear_cache);
        tvLogout = (TextView) findViewById(R.id.tv_logout);
        flDebug = (FrameLayout) findViewById(R.id.flDebug);
    }

    @Override
    protected void initData() {
        // config may be empty; the customer-service, about-us and comment actions check it before
        // reading its URLs.
        config = KGManager.getConfigInfo();
    }

    @Override
    protected void initListener() {
        tvChangePhone.setOnClickListener(this);
        tvTaobaoAuthStatus.setOnClickListener(this);
        tvCustomerService.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvClearCache.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        flDebug.setOnClickListener(this);
        // Every change of the switch sends a request to the server, whether the user or code
        // changes it.
        stToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchNotify(isChecked);
            }
        });
        // 进入界面时填充状态
        fillViewByLogin(KGManager.isLogin());
        fillViewByAuth(KGManager.isAliLogin());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_change_phone) {
            // Opens phone validation for a result; on RESULT_OK, onActivityResult goes on to the
            // edit-mobile screen.
            RouterUtils.open4Result(this, "welrenor://KGValidatePhoneVC?title=修改手机", REQUEST_CODE_EDIT_PHONE);

        } else if (i == R.id.tv_taobao_auth_status) {
            taobaoAuth();

        } else if (i == R.id.tv_customer_service) {
            // Nothing happens on tap when no config is stored.
            if (!EmptyUtils.isEmpty(config)) {
                RouterUtils.open(this, config.getApp_customer_url());
            }

        } else if (i == R.id.tv_about_us) {
            if (!EmptyUtils.isEmpty(config)) {
                RouterUtils.open(this, config.getApp_about_url());
            }

        } else if (i == R.id.tv_comment) {
            comment();

        } else if (i == R.id.tv_feedback) {
            RouterUtils.open(this, "welrenor://KGFeedback");

        } else if (i == R.id.tv_clear_cache) { // 清除缓存
            clearCache();

        } else if (i == R.id.tv_logout) {
            onLogout();
        } else if (i == R.id.flDebug) {
            // A tap counts toward the series if it is the first ever or comes under 500 ms after
            // the previous tap. A slower tap restarts the series at 1. Example: ten taps 300 ms
            // apart reach 10 and open DebugActivity. A pause of 600 ms after the ninth tap makes
            // the tenth count as 1.
            long currentTime = System.currentTimeMillis();
            if (mDebugLaskClickTime == 0 || (currentTime - mDebugLaskClickTime) < 500) {
                if (++mDebugClickCount >= 10) {
                    // 进入DebugActivity.
                    startActivity(new Intent(this, DebugActivity.class));
                    // The count is reset after opening, but the last-tap time is still updated
                    // below, so a quick tap right after counts as 1 toward a new series.
                    mDebugClickCount = 0;
                }
            } else {
                // 重新计数.
                mDebugClickCount = 1;
            }
            mDebugLaskClickTime = currentTime;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent can reach the views only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Only login events with isLogin true are handled; others are ignored here.
        if (event.isLogin()) {
            fillViewByLogin(true);
            // 登录后主动拉一次授权.
            taobaoAuth();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_PHONE) {
            if (RESULT_OK == resultCode) {
                // 跳转到修改手机页面
                RouterUtils.open(this, "welrenor://KGEditMobileVC");
            }
        }
    }


    /**
     * 退出登录弹框
     */
    private void onLogout() {
        // The negative button runs logout and the positive button only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认退出登录吗?")
                .setNegativeButton("立即退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setPositiveButton("点错了", null)
                .create();
        dialog.show();
    }

    private void logout() {
        // The request is tied to ActivityEvent.STOP, so if the screen stops before the response
        // arrives, complete does not run here and no local logout state is cleared.
        MyHttpService.logout().compose(RxSchedulers.<KGSimpleResponse>compose())
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new HttpObserver<KGSimpleResponse>() {
                    @Override
                    protected void complete() {
                        // Hides the login-only rows, logs out of Taobao without a toast, clears
                        // stored login data, then posts a sticky LogoutEvent so subscribers that
                        // register later still receive it.
                        fillViewByLogin(false);
                        logoutTaobao(false);
                        KGManager.removeLoginInfo();
                        EventBus.getDefault().postSticky(new LogoutEvent(true, "退出登录成功"));
                        ToastUtils.showShort("您已退出登录.");
                    }
                });
    }

    private void clearCache() {
        // Clears WebView and external cache, then always shows the success toast.
        CleanUtils.cleanWebviewCache(this);
        CleanUtils.cleanExternalCache();
        ToastUtils.showShort("清空缓存成功!");
    }

    /**
     * 给个评价
     */
    private void comment() {
        try {
            String appUrl = "";
            // Without config the URI is built from an empty string. Any exception from parsing or
            // starting the view activity is caught and only logged.
            if (!EmptyUtils.isEmpty(config)) {
                appUrl = config.getApp_download_url();
            }

            Uri uri = Uri.parse(appUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } catch (Exception e) {
            LogUtils.e("给个评价出错，" + e.toString());
        }
    }

    /**
     * 设置消息推送开关
     */
    private void switchNotify(final boolean isChecked) {
        // The server expects 1 for enabled and 0 for disabled.
        int status = isChecked ? 1 : 0;
        MyHttpService.changeNotify(status).compose(RxSchedulers.<KGSwitchNotifyResponse>compose())
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new HttpObserver<KGSwitchNotifyResponse>() {
                    // The switch keeps its new state whatever the response; failure shows the
                    // server message followed by the status, and an error shows its message.
                    @Override
                    protected void success(KGSwitchNotifyResponse response) {
                        LogUtils.d("Notification_enabled: " + response.getPayload().getNotification_enabled());
                    }

                    @Override
                    protected void failed(KGSwitchNotifyResponse response) {
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    // Not logged in: opens the login screen and stops. Logged in and authorised: asks before
    // revoking Taobao authorisation. Otherwise: starts authorisation. Called both from the status
    // label and after a LoginEvent.
    private void taobaoAuth() {
        // 登录没
        if (!KGManager.isLogin()) {
            RouterUtils.open(this, "welrenor://KGLoginVC");
            return;
        }
        // 是否授权
        if (KGManager.isAliLogin()) {
            // 取消授权
            new AlertDialog.Builder(this)
                    .setTitle("是否退出淘宝账号？")
                    .setMessage("（如需切换淘宝账号，请先在淘宝app上切换账号后，再重新在咖购上授权淘宝账号）")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Passes true so the result of revoking is shown as a toast.
                            logoutTaobao(true);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Nothing to do.
                        }
                    })
                    .create()
                    .show();
        } else {
            // 去授权
            loginTaobao();
        }
    }

    /**
     * 授权
     */
    private void loginTaobao() {
        // The labels follow the outcome: success marks the account authorised and failure marks it
        // unauthorised.
        BCManager.login(new BCManager.OnBaiChuanListener() {
            @Override
            public void onSucceed() {
                ToastUtils.showShort("授权成功.");
                fillViewByAuth(true);
            }

            @Override
            public void onFailed() {
                ToastUtils.showShort("授权失败!");
                fillViewByAuth(false);
            }
        });
    }

    /**
     * @param isTip 是否退出或者取消授权后吐出提示信息, 这里只用于打开"退出跳整"对话框
     *              取消授权时候传true, 其他情况下传 false.
     */
    private void logoutTaobao(final boolean isTip) {
        // On success the labels show unauthorised. On failure they are set back to authorised,
        // since the account is still signed in. Toasts appear only when isTip is true.
        BCManager.logout(new BCManager.OnBaiChuanListener() {
            @Override
            public void onSucceed() {
                fillViewByAuth(false);
                if (isTip) {
                    ToastUtils.showShort("授权已取消.");
                }
            }

            @Override
            public void onFailed() {
                fillViewByAuth(true);
                if (isTip) {
                    ToastUtils.showShort("授权取消失败，请稍后再试!");
                }
            }
        });
    }

    /**
     * 根据登录情况, 填充视图
     */
    private void fillViewByLogin(boolean isLogin) {
        // The change-phone row, the logout row and their divider views are always shown or hidden
        // together.
        if (isLogin) {
            tvChangePhone.setVisibility(View.VISIBLE);
            getViewChangePhoneTop().setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
            getViewLogoutTop().setVisibility(View.VISIBLE);
            getViewLogoutBottom().setVisibility(View.VISIBLE);
        } else {
            tvChangePhone.setVisibility(View.GONE);
            getViewChangePhoneTop().setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            getViewLogoutTop().setVisibility(View.GONE);
            getViewLogoutBottom().setVisibility(View.GONE);
        }
    }

    /**
     * 根据授权情况, 填充视图
     */
    private void fillViewByAuth(boolean aliLogin) {
        // The status label is the action on tap: "退出登录" when authorised and "去授权" when not.
        // taobaoAuth chooses the real action from KGManager, not from this text.
        if (aliLogin) {
            tvTaobaoAuth.setText("淘宝账号已授权");
            tvTaobaoAuthStatus.setText("退出登录");
        } else {
            tvTaobaoAuth.setText("淘宝账号未授权");
            tvTaobaoAuthStatus.setText("去授权");
        }
    }

    // These views are looked up on every call instead of being kept in fields.
    private View getViewChangePhoneTop() {
        return findViewById(R.id.view_change_phone_top);
    }

    private View getViewLogoutTop() {
        return findViewById(R.id.view_logout_top);
    }

    private View getViewLogoutBottom() {
        return findViewById(R.id.view_logout_bottom);
    }
}
