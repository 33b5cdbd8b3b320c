/*
 * Form for binding a phone number to an account identified by a user id and a third-party
 * platform. Tapping the code label validates the number and requests an SMS code, then starts a
 * 60-second countdown during which the label is disabled. Tapping the bind button validates the
 * number and the code and sends both with the id and platform. A successful bind saves the
 * returned login, posts a sticky BindPhoneEvent and finishes the host activity with RESULT_OK.
 * Both requests are bound to the fragment's STOP event, and onStop also dismisses the loading
 * dialog shown during binding.
 */
package com.welrenor.app.login.module.bindphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.base.ui.component.weekhandler.WeekHandler;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.eventbus.BindPhoneEvent;
import com.welrenor.app.common.extension.http.api.response.KGTextSMSResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.login.R;
import com.welrenor.app.login.net.LoginHttpService;
import com.welrenor.app.login.net.response.KGLoginResponse;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.app.model.base.bean.TextSMSBean;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneFragment extends BaseFragment {
    /**
     * Also the tick bound in countDownValidate, so changing it alters both the first label value
     * and when the label is re-enabled.
     */
    private static final int RETRY_GET_VCODE = 60; // 重试时间 (s)
    private static final String PARAMS_USER_ID = "userId";
    private static final String PARAMS_THIRD_PLATFORM = "thirdPlatform";

    private Button btnBindPhone;
    private TextView tvGetValidateCode;
    private EditText etMobile;
    private EditText etValidateCode;

    private WeekHandler mHandler;
    private KGLoadingDialog loadingDialog;
    private String userId;
    private String thirdPlatform;

    /**
     * Arguments must be built here, because preCreate reads them back and assumes the bundle
     * exists.
     */
    static BindPhoneFragment newInstance(String userId, String thirdPlatform) {
        BindPhoneFragment myFragment = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_USER_ID,userId);
        bundle.putString(PARAMS_THIRD_PLATFORM,thirdPlatform);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void preCreate() {
        // getArguments is null when the fragment was created without newInstance, and the next
        // line would then throw.
        Bundle bundle = getArguments();
        userId = bundle.getString(PARAMS_USER_ID);
        thirdPlatform = bundle.getString(PARAMS_THIRD_PLATFORM);
        LogUtils.d("userId="+userId +" thirdPlatform="+thirdPlatform);
    }

    @Override
    protected int bindLayout() {
        return R.layout.login_fragment_bind_phone;
    }

    @Override
    protected void initView(View view) {
        tvGetValidateCode = view.findViewById(R.id.tv_get_validate_code);
        btnBindPhone = view.findViewById(R.id.btn_bind_phone);
        etMobile = view.findViewById(R.id.et_mobile);
        etValidateCode = view.findViewById(R.id.et_validate_code);
    }

    @Override
    protected void initData() {
        loadingDialog = new KGLoadingDialog(getContext());
        // Handler that the countDownValidate ticks are posted to.
        mHandler = new WeekHandler();
    }

    @Override
    protected void initListener() {
        tvGetValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextSMS();
            }
        });

        btnBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // Requests are bound to end at STOP, and the dialog is dismissed here too so it does not
        // stay on screen after the fragment stops.
        loadingDialog.dismiss();
    }

    private boolean checkSMSInput() {
        boolean isSuccess = false;
        String mobile = etMobile.getText().toString();
        // matches() needs the whole string to fit, so only exactly eleven digits pass:
        // "12345678901" is accepted, while ten digits or a leading "+" are rejected.
        String telRegex = "\\d{11}";

        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码!");
        } else if (!mobile.matches(telRegex)) {
            ToastUtils.showShort("请输入正确的手机号码!");
        } else {
            isSuccess = true;
        }

        return isSuccess;
    }

    private void sendTextSMS() {
        if (checkSMSInput()) {
            String mobile = etMobile.getText().toString();
            String token = etValidateCode.getText().toString();
            String type = "USER_LOGIN";
            // Binding until STOP means a response arriving after the fragment stops is not
            // delivered to these callbacks.
            LoginHttpService.sendTextSMS(token, mobile, type)
                    .compose(RxSchedulers.compose())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new HttpObserver<KGTextSMSResponse>() {
                        @Override
                        protected void success(KGTextSMSResponse response) {
                            if (response.getPayload() != null) {
                                TextSMSBean bean = response.getPayload();
                                fillValidateView(bean);
                                // Captcha status 1 means the code was sent. Only then does the
                                // resend countdown start, so a failed send leaves the label
                                // usable.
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

    private void fillValidateView(TextSMSBean bean) {
        if (bean.getCaptcha_status() == 1) {
            // When the response carries the code, it is filled into the field so the user need not
            // type it.
            if (!EmptyUtils.isEmpty(bean.getCode())) {
                etValidateCode.setText(bean.getCode());
            }
            ToastUtils.showShort("验证码发送成功.");
        } else {
            ToastUtils.showShort("验证码发送失败，请稍后重试...");
        }
    }

    /**
     * 重发机制 倒计时
     */
    private void countDownValidate() {
        // 每次发送都重新开始计时
        mTickCount = 0;
        // Each call bumps mCountDownId and captures the new value. Ticks from an earlier countdown
        // then see a different id and stop, so only the latest chain updates the label.
        final int countDownId = ++mCountDownId;
        //60s后可重新获取
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownId != mCountDownId) {
                    return;
                }
                // Ticks fire every second, starting one second after the call: the first shows
                // 59s, the sixtieth shows 0s, and the sixty-first re-enables the label with its
                // original text.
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
     * Counts the ticks of the running countdown; the label shows RETRY_GET_VCODE minus this value.
     */
    private int mTickCount = 0;
    /**
     * Id of the newest countdown, which older runnables compare against to stop themselves.
     */
    private int mCountDownId = 0;

    private boolean checkBindPhoneInput() {
        boolean isSuccess = false;
        String mobile = etMobile.getText().toString();
        String telRegex = "\\d{11}";

        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码!");
        } else if (!mobile.matches(telRegex)) {
            ToastUtils.showShort("请输入正确的手机号码!");
        } else {
            String captcha = etValidateCode.getText().toString();
            // Requires exactly six digits, so "12345" or "123456a" fails.
            String capRegex = "^\\d{6}$";

            if (EmptyUtils.isEmpty(captcha)) {
                ToastUtils.showShort("请输入验证码!");
            } else if (!captcha.matches(capRegex)) {
                ToastUtils.showShort("请输入正确的验证码!");
            } else {
                isSuccess = true;
            }
        }

        return isSuccess;
    }

    private void bindPhone() {
        if (checkBindPhoneInput()) {
            String mobile = etMobile.getText().toString();
            String captcha = etValidateCode.getText().toString();
            // The user id from the arguments is sent as the open id, and the platform is sent as
            // the account type.
            String openId = this.userId;
            String accountType = thirdPlatform;

            LoginHttpService.bindMobile(mobile, openId, accountType, captcha)
                    .compose(RxSchedulers.compose())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new HttpObserver<KGLoginResponse>() {
                        @Override
                        protected void start() {
                            loadingDialog.show();
                        }

                        @Override
                        protected void success(KGLoginResponse response) {
                            // A success with a null payload saves nothing and leaves the screen
                            // open.
                            if (response.getPayload() != null) {
                                LoginBean bean = response.getPayload();

                                // Login is saved before the event is posted, so BindPhoneEvent
                                // subscribers reading KGManager already see the new token. Sticky:
                                // the login screen below is stopped and receives it on its return.
                                KGManager.saveLoginInfo(bean);

                                EventBus.getDefault().postSticky(new BindPhoneEvent(true, "绑定手机号成功."));
                                ToastUtils.showShort("绑定手机号成功.");

                                // The activity result is set to RESULT_OK only on this path.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }

                        @Override
                        protected void failed(KGLoginResponse response) {
                            ToastUtils.showShort(response.getMessage());
                        }

                        @Override
                        protected void error(String msg) {
                            ToastUtils.showShort(msg);
                        }

                        // Dismisses the dialog shown in start once the request finishes.
                        @Override
                        protected void complete() {
                            loadingDialog.dismiss();
                        }
                    });
        }
    }
}
