/*
 * Binds a mobile number to a user who signed in through a third-party platform, then completes the
 * login with the user data the bind call returns. newIntent packs the user id and platform, and
 * onCreate closes the screen unless both are present. The screen drives two requests: sending an
 * SMS code, which starts a 60-second countdown on the code button, and the bind call, which saves
 * the user, broadcasts a login action and returns RESULT_OK. The pending SMS subscription and the
 * countdown are both cancelled in onDestroy so neither calls back into a finished screen.
 */
package com.welrenor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.KGToast;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityBindMobileBinding;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGLoginBody;
import com.welrenor.app.net.body.KGSendTextSMSBody;
import com.welrenor.app.manager.UserManager;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定手机
 */
@QLinkActivity(value = "KGBindMobileNumberVC")
public class BindMobileActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = BindMobileActivity.class.getSimpleName();

    private static final String PARAMS_USER_ID = "userId";
    private static final String PARAMS_THIRD_PLATFORM = "thirdPlatform";

    ActivityBindMobileBinding binding;

    private String userId;
    private String thirdPlatform;

    /**
     * Both values are required, because onCreate finishes at once if either one is null or empty.
     */
    public static Intent newIntent(Context context, String userId, String thirdPlatform) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra(PARAMS_USER_ID, userId);
        intent.putExtra(PARAMS_THIRD_PLATFORM, thirdPlatform);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = getIntent().getStringExtra(PARAMS_USER_ID);
        thirdPlatform = getIntent().getStringExtra(PARAMS_THIRD_PLATFORM);
        // Returning before setContentView leaves binding null. onDestroy only touches the
        // subscription and timer fields, which are still null at this point.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(thirdPlatform)) {
            KGToast.makeText(getContext(), getLanguages().kg_login_failed).show();
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_mobile);
        binding.setLanguages(getLanguages());

        binding.backButton.setOnClickListener(this);
        binding.getVCodeButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These case labels depend on the layout ids of the bound views: backButton must carry
            // back_btn, getVCodeButton get_vcode_button and confirmButton confirm_button.
            case R.id.back_btn:
                finish();
                break;
            case R.id.get_vcode_button:
                onGetVCode();
                break;
            case R.id.confirm_button:
                onBindMobile();
                break;
        }
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sendTextSMSSubscription != null) {
            sendTextSMSSubscription.unsubscribe();
            sendTextSMSSubscription = null;
        }
        if (vCodeCountDownTimer != null) {
            vCodeCountDownTimer.cancel();
            vCodeCountDownTimer = null;
        }
    }

    /**
     * 绑定手机
     */
    private void onBindMobile() {
        String mobile = getMobile();
        String vcode = binding.vcodeInput.getText().toString();
        //1.验证手机号
        if (TextUtils.isEmpty(mobile)) {
            return;
        } else {
            bindMobile(mobile, vcode);
        }
    }

    private void onGetVCode() {
        String mobile = getMobile();
        // Focus returns to the number field when the number is invalid and moves to the code field
        // once a send has started, so the user is placed on the next thing to fill in.
        if (TextUtils.isEmpty(mobile)) {
            binding.mobileInput.requestFocus();
        } else {
            sendTextSMS(mobile);
            binding.vcodeInput.requestFocus();
        }
    }

    /**
     * Drives the code button label while the user waits to resend. Each tick shows whole seconds
     * left by integer division, so 59,400 ms remaining shows 59. onFinish restores the label and
     * re-enables the button that sendTextSMS disabled.
     */
    class VCodeCountDownTimer extends CountDownTimer {

        VCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.getVCodeButton.setText(
                    String.format(getLanguages().kg_vcode_sending, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            binding.getVCodeButton.setText(getLanguages().kg_vcode_get);
            binding.getVCodeButton.setEnabled(true);
        }
    }
    /**
     * Both fields stay null until first used and are set back to null in onDestroy after being
     * cancelled.
     */
    VCodeCountDownTimer vCodeCountDownTimer;
    Subscription sendTextSMSSubscription;

    /**
     * 绑定手机
     */
    private void bindMobile(String mobile, String sms_code) {
        // The confirm button is disabled with an in-progress label for the whole request. Both
        // failure paths undo this through recoverBtnConfirm, while success leaves it disabled
        // because the activity finishes.
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setText(getLanguages().kg_bind_mobile_ing);
        getApi().bindMobile(mobile, userId, thirdPlatform, sms_code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGLoginBody>() {
            @Override
            public void onSuccess(KGLoginBody body) {
                Log.d(TAG, "绑定成功 -> 登录完成 -> 进入主页");
                binding.confirmButton.setText(getLanguages().kg_bind_mobile_succeed);
                KGToast.makeText(getContext(), getLanguages().kg_bind_mobile_succeed).show();

                // Saves the mobile, token, user id and the bound Alipay account and real name. It
                // then announces the login through the USER_LOGIN broadcast and returns RESULT_OK
                // with the launch intent.
                UserManager.getInstance(getContext()).saveUserInfo(body.getMobile(), body.getToken(),
                        body.getUser_id(),
                        body.getAlipay().getAccount(),
                        body.getAlipay().getReal_name());

                Intent intent = new Intent("com.welrenor.app.USER_LOGIN");
                sendBroadcast(intent);
                setResult(RESULT_OK, getIntent());
                finish();
            }

            @Override
            public void onFailed(String errMsg) {
                Log.d(TAG, "绑定失败");
                recoverBtnConfirm();
                KGToast.makeText(getContext(), errMsg).show();
            }

            @Override
            public void onNetworkError(IOException ex) {
                recoverBtnConfirm();
                KGToast.makeText(getContext(), getLanguages().kg_api_error_internet_off).show();
            }
        });
    }

    /**
     * 发送文本验证码
     */
    protected void sendTextSMS(String mobile) {
        // The button is disabled at once so repeated taps cannot start parallel sends. After a
        // successful send it stays disabled until the countdown's onFinish, while a failure
        // re-enables it immediately.
        binding.getVCodeButton.setEnabled(false);
        // The subscription is kept so that onDestroy can unsubscribe it if the screen closes while
        // the request is still pending.
        sendTextSMSSubscription = getApi().sendTextSMS(mobile, "USER_LOGIN")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGSendTextSMSBody>() {
            @Override
            public void onSuccess(KGSendTextSMSBody body) {
                // When the response includes a code, it is filled into the input so the user does
                // not have to type it.
                if (!TextUtils.isEmpty(body.getCode())) {
                    binding.vcodeInput.setText(body.getCode());
                }
                KGToast.makeText(getContext(), getLanguages().kg_vcode_send_succeed)
                        .show();

                vCodeCountDownTimer = new VCodeCountDownTimer(60 * 1000, 1000);
                vCodeCountDownTimer.start();
            }

            @Override
            public void onFailed(String errMsg) {
                binding.getVCodeButton.setEnabled(true);
                KGToast.makeText(getContext(), errMsg).show();
            }

            @Override
            public void onNetworkError(IOException ex) {
                binding.getVCodeButton.setEnabled(true);
                KGToast.makeText(getContext(), getLanguages().kg_api_error_internet_off)
                        .show();
            }
        });
    }

    /**
     * Returns the confirm button to its idle label and enabled state after a failed bind.
     */
    final void recoverBtnConfirm() {
        binding.confirmButton.setEnabled(true);
        binding.confirmButton.setText(getLanguages().kg_bind_mobile_confirm);
    }

    /**
     * Returns the number only when the whole string is exactly 11 digits; otherwise it shows a
     * toast and returns an empty string, which callers treat as invalid. For example, a 10-digit
     * entry or one starting with +86 both fail \d{11}.
     */
    private String getMobile() {
        String mobile = binding.mobileInput.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            KGToast.makeText(getContext(), getLanguages().kg_change_mobile_empty)
                    .show();
            return "";
        } else if (!mobile.matches("\\d{11}")) {
            KGToast.makeText(getContext(), getLanguages().kg_change_mobile_error)
                    .show();
            return "";
        }
        return mobile;
    }

}
