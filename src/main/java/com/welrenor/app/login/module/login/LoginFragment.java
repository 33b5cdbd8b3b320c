/*
 * Signs the user in either with a mobile number and SMS code or through one of four third-party
 * buttons, which are shown only for platforms named in the stored config. Code requests and the
 * countdown on the code label work as on the change-mobile screen, with this fragment's own tick
 * and id state. A login by code, or a third-party auth that needs no phone binding, saves the
 * returned user. Either of those, or a later successful BindPhoneEvent, posts a sticky LoginEvent,
 * sets RESULT_OK and finishes the host activity. A third-party auth that still needs binding
 * routes to the bind-mobile screen and leaves this one open for that event.
 */
package com.welrenor.app.login.module.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.base.ui.component.weekhandler.WeekHandler;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.eventbus.BindPhoneEvent;
import com.welrenor.app.common.extension.eventbus.LoginEvent;
import com.welrenor.app.common.extension.http.api.response.KGTextSMSResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.extension.share.KGShareLogin;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.login.R;
import com.welrenor.app.login.net.LoginHttpService;
import com.welrenor.app.login.net.response.KGLoginResponse;
import com.welrenor.app.login.net.response.KGThirdAuthResponse;
import com.welrenor.app.model.base.bean.ConfigBean;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.app.model.base.bean.TextSMSBean;
import com.welrenor.app.model.base.bean.ThirdAuthBean;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment {

    private TextView tvGetValidateCode;
    private LinearLayout llThirdParty;
    private TextView tvLoginWithQq;
    private TextView tvLoginWithWx;
    private TextView tvLoginWithTb;
    private TextView tvLoginWithXn;
    private Button btnLogin;
    private EditText etMobile;
    private EditText etValidateCode;

    /**
     * Ticks the code label stays disabled after a successful send, shown as 59s down to 0s.
     */
    private static final int RETRY_GET_VCODE = 60;
    private int mTickCount = 0;
    /**
     * Id of the latest countdown, so that only the newest runnable chain keeps ticking.
     */
    private int mCountDownId = 0;
    private WeekHandler mHandler;
    private KGLoadingDialog loadingDialog;

    @Override
    protected int bindLayout() {
        return R.layout.login_fragment_login;
    }

    @Override
    protected void initView(View view) {
        tvGetValidateCode = view.findViewById(R.id.tv_get_validate_code);
        llThirdParty = view.findViewById(R.id.ll_third_party);
        tvLoginWithQq = view.findViewById(R.id.tv_login_with_qq);
        tvLoginWithWx = view.findViewById(R.id.tv_login_with_wx);
        tvLoginWithTb = view.findViewById(R.id.tv_login_with_tb);
        tvLoginWithXn = view.findViewById(R.id.tv_login_with_xn);
        btnLogin = view.findViewById(R.id.btn_login);
        etMobile = view.findViewById(R.id.et_mobile);
        etValidateCode = view.findViewById(R.id.et_validate_code);
    }

    @Override
    protected void initData() {
        ConfigBean config = KGManager.getConfigInfo();
        // Buttons are only ever set visible here; with no config or an empty list, none of them is
        // touched.
        if (!EmptyUtils.isEmpty(config) && !EmptyUtils.isEmpty(config.getApp_third_config())) {

            List<String> supportThird = config.getApp_third_config();
            if (supportThird != null && supportThird.size() > 0) {
                for (int i = 0; i < supportThird.size(); i++) {
                    // Entries are matched by substring, and each entry shows at most one button:
                    // an entry containing "qq" shows only the first button even if it also
                    // contains another name. Any match also makes the llThirdParty container
                    // visible.
                    if (supportThird.get(i).contains("qq")) {
                        llThirdParty.setVisibility(View.VISIBLE);
                        tvLoginWithQq.setVisibility(View.VISIBLE);
                    } else if (supportThird.get(i).contains("wechat")) {
                        llThirdParty.setVisibility(View.VISIBLE);
                        tvLoginWithWx.setVisibility(View.VISIBLE);
                    } else if (supportThird.get(i).contains("taobao")) {
                        llThirdParty.setVisibility(View.VISIBLE);
                        tvLoginWithTb.setVisibility(View.VISIBLE);
                    } else if (supportThird.get(i).contains("sina")) {
                        llThirdParty.setVisibility(View.VISIBLE);
                        tvLoginWithXn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        loadingDialog = new KGLoadingDialog(getContext());
        mHandler = new WeekHandler();
    }

    @Override
    protected void initListener() {
        tvGetValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendTextSMS();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

        tvLoginWithQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginThirdParty("qq");
            }
        });

        tvLoginWithWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flag is the one thirdAuth maps later; there "weixin" becomes "wechat", and
                // the other three are passed through unchanged.
                loginThirdParty("weixin");
            }
        });

        tvLoginWithTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginThirdParty("taobao");
            }
        });

        tvLoginWithXn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginThirdParty("sina");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart means a sticky BindPhoneEvent posted while this screen was
        // stopped is delivered as soon as it starts again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While the fragment is stopped, only sticky events survive to be delivered at the next
        // onStart; the loading dialog is closed at the point where bindUntilEvent ends pending
        // requests.
        EventBus.getDefault().unregister(this);
        loadingDialog.dismiss();
    }

    /**
     * MAIN thread mode because the handler finishes the activity. Only a successful bind closes
     * the login screen, logged in as after any other login; any other event leaves it open.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BindPhoneEvent event) {
        LogUtils.d("接收到：绑定手机事件");
        // Removed before acting, so the same event is not delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isBind()) {
            // Posted sticky, so subscribers that register later still receive the login result.
            EventBus.getDefault().postSticky(new LoginEvent(true, "登录成功"));
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * 检查用户输入是否合法
     */
    private boolean checkSMSInput() {
        boolean valid = false;
        // 验证手机号
        String mobile = etMobile.getText().toString();
        // Only an exact 11-digit string passes; anything longer, shorter or containing other
        // characters gets the second toast.
        String telRegex = "\\d{11}";
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码!");
        } else if (!mobile.matches(telRegex)) {
            ToastUtils.showShort("请输入正确的手机号码!");
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * 发送验证码短信
     */
    private void sendTextSMS() {

        if (checkSMSInput()) {    // 如果输入合法...
            String mobile = etMobile.getText().toString();
            // The same request as on the change-mobile screen, but tagged for login; it ends when
            // the fragment stops.
            LoginHttpService.sendTextSMS(etValidateCode.getText().toString(), mobile, "USER_LOGIN")
                    .compose(RxSchedulers.compose())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new HttpObserver<KGTextSMSResponse>() {
                        @Override
                        protected void success(KGTextSMSResponse response) {
                            if (response.getPayload() != null) {
                                TextSMSBean bean = response.getPayload();
                                fillValidateView(bean);
                                // Only status 1 starts the countdown; any other status leaves the
                                // label enabled.
                                if (bean.getCaptcha_status() == 1) {
                                    countDownValidate();
                                }
                            }
                        }

                        @Override
                        protected void failed(KGTextSMSResponse response) {
                            ToastUtils.showShort(response.getMessage() + response.getStatus());
                        }

                        @Override
                        protected void error(String msg) {
                            ToastUtils.showShort(msg);
                        }
                    });
        }
    }

    /**
     * 自动填充验证码业务逻辑
     */
    private void fillValidateView(TextSMSBean bean) {
        if(bean.getCaptcha_status() == 1) {
            // The code field is filled only when the response carries a non-empty code.
            if (!EmptyUtils.isEmpty(bean.getCode())) {
                etValidateCode.setText(bean.getCode());
            }
            ToastUtils.showShort("验证码发送成功.");
        } else {
            ToastUtils.showShort("验证码发送失败，请稍后重试...");
        }
    }

    /**
     * 倒计时发送功能：60s不可点击获取验证码，60s后可重新点击获取
     */
    private void countDownValidate() {
        mTickCount = 0;
        // Bumping the id makes an older runnable chain stop at its next run, since both chains
        // would share mTickCount.
        final int countDownId = ++mCountDownId;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownId != mCountDownId) {
                    return;
                }
                // The old count is compared before the increment: counts 0 to 59 show 59s down to
                // 0s and reschedule, and count 60 restores and re-enables the label, about 61
                // seconds after the start.
                if (mTickCount++ < RETRY_GET_VCODE) {
                    tvGetValidateCode.setText("发送中 " + (RETRY_GET_VCODE - mTickCount) + "s");
                    tvGetValidateCode.setEnabled(false);
                    mHandler.postDelayed(this, 1000);
                } else {
                    tvGetValidateCode.setText("获取验证码");
                    tvGetValidateCode.setEnabled(true);
                }
            }
        }, 1000);
    }

    /**
     * 检查用户输入是否合法
     */
    private boolean checkLoginInput() {
        boolean valid = false;
        // 验证手机号
        String mobile = etMobile.getText().toString();
        String telRegex = "\\d{11}";
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码!");
        } else if (!mobile.matches(telRegex)) {
            ToastUtils.showShort("请输入正确的手机号码!");
        } else {
            String captcha = etValidateCode.getText().toString();
            // The code must be exactly six digits and is checked only once the number passes, so
            // each click shows at most one toast.
            String capRegex = "\\d{6}";
            if (EmptyUtils.isEmpty(captcha)) {
                ToastUtils.showShort("请输入验证码!");
            } else if (!captcha.matches(capRegex)) {
                ToastUtils.showShort("请输入正确的验证码!");
            } else {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * 登录
     */
    private void login() {

        if (checkLoginInput()) {
            String mobile = etMobile.getText().toString();
            String captcha = etValidateCode.getText().toString();
            LoginHttpService.login(mobile, captcha)
                    .compose(RxSchedulers.compose())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new HttpObserver<KGLoginResponse>() {
                        @Override
                        protected void start() {
                            loadingDialog.show();
                        }

                        @Override
                        protected void success(KGLoginResponse response) {
                            // With a null payload the request still completes, but nothing is
                            // saved and the screen stays open.
                            if (response.getPayload() != null) {
                                LoginBean bean = response.getPayload();
                                // The login info is already stored when the event goes out, so
                                // subscribers to LoginEvent can read it.
                                KGManager.saveLoginInfo(bean);
                                // 发送登录成功消息
                                EventBus.getDefault().postSticky(new LoginEvent(true, "登录成功"));
                                ToastUtils.showShort("登录成功.");
                                // 关闭
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }

                        @Override
                        protected void failed(KGLoginResponse response) {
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
    }

    /**
     * 第三方授权登录
     */
    private void loginThirdParty(final String flag) {

        // Shown before handing off to the share-login helper; each of its three callbacks
        // dismisses it, and after a successful one, thirdAuth shows it again.
        loadingDialog.show();
        KGShareLogin.getInstance().loginThirdParty(flag, new KGShareLogin.OnLoginResultListener() {
            @Override
            public void onSuccess(final String flag, final String openId) {
                LogUtils.d("授权成功.");
                // 发送到主线程
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // The openId and flag come from the helper's callback, not from the
                        // clicked button.
                        thirdAuth(openId, flag);
                    }
                });
            }

            @Override
            public void onFailed(String flag) {
                LogUtils.d("授权失败！");
                // 发送到主线程
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.showShort("登录失败!");
                    }
                });
            }

            @Override
            public void onCancel(String flag) {
                LogUtils.d("取消授权！");
                // 发送到主线程
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.showShort("取消登录!");
                    }
                });
            }
        });
    }

    /**
     * 请求第三方授权
     */
    private void thirdAuth(final String openId, String flag) {

        // Maps the button flag to the platform name sent to the server. An unknown flag returns
        // before any request, and the dialog has already been dismissed by the caller.
        String third_platform;
        if (flag.equals("qq")) {
            third_platform = "qq";
        } else if (flag.equals("weixin")) {
            third_platform = "wechat";
        } else if (flag.equals("taobao")) {
            third_platform = "taobao";
        } else if (flag.equals("sina")) {
            third_platform = "sina";
        } else {
            return;
        }
        // A final copy, so that the observer can put the mapped name into the bind-mobile route.
        final String platform = third_platform;
        LoginHttpService.thirdAuth(openId, third_platform)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGThirdAuthResponse>() {
                    @Override
                    protected void start() {
                        loadingDialog.show();
                        // The code login button is disabled for the duration of the auth request
                        // and re-enabled in complete().
                        btnLogin.setEnabled(false);
                        btnLogin.setClickable(false);
                    }

                    @Override
                    protected void success(KGThirdAuthResponse response) {
                        if (response.getPayload() != null) {
                            ThirdAuthBean bean = response.getPayload();
                            // A value of 1 means the account still needs a phone: the bind-mobile
                            // screen receives openId as user_id along with the mapped platform,
                            // and this screen stays open waiting for a BindPhoneEvent.
                            if (bean.getNeed_mobile_auth() == 1) {
                                ToastUtils.showShort("授权成功，请绑定手机号.");
                                RouterUtils.open(getContext(), "welrenor://KGBindMobileVC?user_id=" + openId + "&third_platform=" + platform);
                            } else {
                                ToastUtils.showShort("登录成功.");
                                // Any other value logs the user in directly with the user object
                                // from the payload, the same way as login().
                                LoginBean loginBean = bean.getUser();
                                KGManager.saveLoginInfo(loginBean);
                                // 发送登录成功消息
                                EventBus.getDefault().postSticky(new LoginEvent(true, "登录成功"));
                                ToastUtils.showShort("登录成功.");
                                // 关闭
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }
                    }

                    @Override
                    protected void failed(KGThirdAuthResponse response) {
                        // The status is appended right after the server message.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void complete() {
                        // Restores the login button that start() disabled.
                        loadingDialog.dismiss();
                        btnLogin.setEnabled(true);
                        btnLogin.setClickable(true);
                    }
                });
    }

}
