/*
 * Login screen offering mobile login with an SMS code and third-party login through QQ or WeChat.
 * onClick routes each button to a handler. Each API call runs on the io scheduler and reports back
 * on the main thread through ApiCallback's onSuccess, onFailed and onNetworkError. A successful
 * login saves the user through UserManager, broadcasts USER_LOGIN, returns RESULT_OK and finishes.
 * A third-party account that still needs a mobile number first goes through BindMobileActivity.
 * After a code is sent, a Timer counts down on the code button. Timer ticks and third-party
 * results reach the UI through mHandler, which onDestroy clears.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.KGToast;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.common.extension.share.KGShareLogin;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.databinding.ActivityLoginBinding;
import com.welrenor.app.widget.LoadingDialog;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGLoginBody;
import com.welrenor.app.net.body.KGSendTextSMSBody;
import com.welrenor.app.net.body.KGThirdAuthBody;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkActivity("KGLoginVC")
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Request code for BindMobileActivity, matched in onActivityResult.
     */
    public static final int REQUEST_BIND_MOBILE = 1;

    ActivityLoginBinding binding;

    /**
     * Ticks since the last successful SMS send. Reset to 0 on the main thread, incremented on the
     * Timer thread, and read in the posted runnables.
     */
    int mTickCount;
    Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * At one tick per 1000 ms, this keeps the code button disabled for about 60 seconds.
     */
    private static final int RETRY_GET_VCODE = 60;
    /**
     * Created in onCreate on the main thread, so every runnable posted to it runs there.
     */
    Handler mHandler;
    private LoadingDialog dialog;
    /**
     * Kept so onDestroy can unsubscribe a pending SMS request; the login and thirdAuth
     * subscriptions are not stored.
     */
    Subscription sendTextSMSSubscription;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLanguages(getLanguages());

        binding.backButton.setOnClickListener(this);
        binding.vcodeButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.qqButton.setOnClickListener(this);
        binding.weixinButton.setOnClickListener(this);

        mHandler = new Handler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Any loading dialog is dismissed whenever the screen leaves the foreground.
        hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late SMS callback from touching the binding after destroy.
        if (sendTextSMSSubscription != null) {
            sendTextSMSSubscription.unsubscribe();
        }
        cancelTimer();
        // A null token removes every pending runnable, including countdown updates and posted
        // third-party results.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
            case REQUEST_BIND_MOBILE:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK from the bind screen completes login: it opens MainActivity
                    // and passes RESULT_OK back to this screen's caller. Any other result leaves
                    // the user here.
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.vcode_button:
                onGetVCode();
                break;
            case R.id.login_button:
                onLogin();
                break;
            case R.id.qq_button:
                onLoginThirdParty("qq");
                break;
            case R.id.weixin_button:
                onLoginThirdParty("weixin");
                break;
        }
    }

    private void onLogin() {
        // getMobile returns "" after showing its own toast, so the empty check below is what
        // blocks the request. The code field is sent unchecked.
        String mobile = getMobile();
        String vcode = binding.codeInput.getText().toString();

        if (!TextUtils.isEmpty(mobile)) {
            // login
            login(mobile, vcode);
        }
    }

    private void onGetVCode() {
        String mobile = getMobile();

        // get vcode
        if (TextUtils.isEmpty(mobile)) {
            binding.mobileInput.requestFocus();
        } else {
            sendTextSMS(mobile);
            binding.codeInput.requestFocus();
        }
    }

    private void sendTextSMS(final String mobile) {
        Log.d(TAG, "sendTextSMS,mobile:" + mobile);
        // Disabled until the request ends: failure re-enables it at once, while success leaves it
        // to the countdown.
        binding.vcodeButton.setEnabled(false);
        sendTextSMSSubscription = getApi().sendTextSMS(mobile, "USER_LOGIN")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGSendTextSMSBody>() {
                    @Override
                    public void onSuccess(final KGSendTextSMSBody body) {
                        // When the response carries the code, it is filled in for the user.
                        if (!TextUtils.isEmpty(body.getCode())) {
                            binding.codeInput.setText(body.getCode());
                        }
                        KGToast.makeText(getContext(), getLanguages().kg_vcode_send_succeed).show();
                        // Starting from 0 makes the countdown begin at the full RETRY_GET_VCODE.
                        mTickCount = 0;
                        startTimer();
                    }

                    @Override
                    public void onFailed(final String message) {
                        binding.vcodeButton.setEnabled(true);
                        KGToast.makeText(getContext(), message).show();
                    }

                    @Override
                    public void onNetworkError(final IOException e) {
                        binding.vcodeButton.setEnabled(true);
                        KGToast.makeText(getContext(), getLanguages().kg_api_error_internet_off).show();
                    }
                });
    }

    private void login(final String mobile, final String verify_code) {
        Log.d(TAG, "sendTextSMS,mobile:" + mobile);
        // Disabled to block repeat submits while the request runs; every callback except success
        // re-enables it, and success finishes the screen.
        binding.loginButton.setEnabled(false);
        getApi().login(mobile, verify_code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGLoginBody>() {
                    @Override
                    public void onSuccess(final KGLoginBody body) {
                        binding.loginButton.setEnabled(true);
                        KGToast.makeText(getContext(), getLanguages().kg_login_succeed).show();

                        // Stores mobile, token, user id and the Alipay account and real name from
                        // the response.
                        UserManager.getInstance(getContext()).saveUserInfo(body.getMobile(), body.getToken(),
                                body.getUser_id(), body.getAlipay().getAccount(), body.getAlipay().getReal_name());
                        // Tells other components that a user has logged in; the caller also gets
                        // RESULT_OK with the original intent.
                        Intent broadcast = new Intent("com.welrenor.app.USER_LOGIN");
                        sendBroadcast(broadcast);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }

                    @Override
                    public void onFailed(final String message) {
                        binding.loginButton.setEnabled(true);
                        KGToast.makeText(getContext(), message).show();
                    }

                    @Override
                    public void onNetworkError(final IOException e) {
                        binding.loginButton.setEnabled(true);
                        KGToast.makeText(getContext(), getLanguages().kg_api_error_internet_off).show();
                    }
                });
    }

    private void onLoginThirdParty(String platform) {
        // The dialog stays up while the platform SDK authorizes, and each outcome hides it.
        showLoadingDialog();
        KGShareLogin.getInstance().loginThirdParty(platform, new KGShareLogin.OnLoginResultListener() {
            @Override
            public void onSuccess(final String platform, final String userId) {
                // 授权成功
                Log.d(TAG, "授权成功");
                // Each outcome is posted to mHandler, so the dialog, toast and thirdAuth work runs
                // on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        thirdAuth(userId, platform);
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                // 授权失败
                Log.d(TAG, "授权失败");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        KGToast.makeText(getContext(), "登录失败").show();
                    }
                });
            }

            @Override
            public void onCancel(final String message) {
                // 取消授权
                Log.d(TAG, "取消授权");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        KGToast.makeText(getContext(), "取消登录").show();
                    }
                });
            }
        });
    }

    final void thirdAuth(final String userId, String third_platform) {
        // The button name is mapped to the server's platform name: "qq" stays "qq", and anything
        // else, here "weixin", becomes "wechat".
        if (third_platform.equals("qq")) {
            third_platform = "qq";
        } else {
            third_platform = "wechat";
        }
        // A final copy is needed because the anonymous callback below captures it.
        final String thirdPlatform = third_platform;

        // The dialog is shown again because the runnable that calls this method hid it just
        // before.
        showLoadingDialog();
        binding.loginButton.setEnabled(false);
        getApi().thirdPartyLogin(userId, thirdPlatform)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGThirdAuthBody>() {
                    @Override
                    public void onSuccess(final KGThirdAuthBody body) {
                        hideLoadingDialog();
                        // A value of 1 means the third-party account still needs a mobile number,
                        // so the user is sent to BindMobileActivity with the userId and platform,
                        // and this screen waits for its result under REQUEST_BIND_MOBILE.
                        if (body.getNeed_mobile_auth() == 1) {
                            // need bind mobiel
                            Log.d(TAG, "还差一步，请继续绑定手机号");
                            KGToast.makeText(getContext(), "授权成功，请绑定手机号").show();
                            binding.loginButton.setEnabled(true);
                            startActivityForResult(BindMobileActivity.newIntent(getContext(), userId, thirdPlatform), REQUEST_BIND_MOBILE);
                        } else {
                            Log.d(TAG, "无需绑定手机号，登录成功");
                            KGToast.makeText(getContext(), getLanguages().kg_login_succeed).show();
                            // Here the server returns the user nested in the body, and it is saved
                            // and announced exactly as in mobile login.
                            KGLoginBody loginBody = body.getUser();
                            UserManager.getInstance(getContext()).saveUserInfo(loginBody.getMobile(), loginBody.getToken(),
                                    loginBody.getUser_id(), loginBody.getAlipay().getAccount(), loginBody.getAlipay().getReal_name());
                            Intent broadcast = new Intent("com.welrenor.app.USER_LOGIN");
                            sendBroadcast(broadcast);
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(final String message) {
                        // Both failure paths hide the dialog and re-enable the login button so the
                        // user can retry.
                        hideLoadingDialog();
                        binding.loginButton.setEnabled(true);
                        KGToast.makeText(getContext(), message).show();
                    }

                    @Override
                    public void onNetworkError(final IOException e) {
                        hideLoadingDialog();
                        binding.loginButton.setEnabled(true);
                        KGToast.makeText(getContext(), getLanguages().kg_api_error_internet_off).show();
                    }
                });
    }

    private String getMobile() {
        String mobile = binding.mobileInput.getText().toString();
        // "" serves as the invalid marker for both checks; callers test only for emptiness.
        if (TextUtils.isEmpty(mobile)) {
            KGToast.makeText(getContext(), getLanguages().kg_change_mobile_empty).show();
            return "";
        }

        // The whole string must be exactly 11 digits: "12345678901" passes, while "1234567890" or
        // anything with spaces or a "+" fails.
        if (!mobile.matches("\\d{11}")) {
            KGToast.makeText(getContext(), getLanguages().kg_change_mobile_error).show();
            return "";
        }

        return mobile;
    }

    final void startTimer() {
        // The timer and task are created lazily. cancelTimer nulls both, so each successful send
        // gets fresh ones, since a cancelled Timer or an already scheduled TimerTask cannot be
        // scheduled again.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Count down once a second, then re-enable the vcode button
                    if (mTickCount++ < RETRY_GET_VCODE) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.vcodeButton.setText(String.format(getLanguages().kg_vcode_sending, RETRY_GET_VCODE - mTickCount));
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cancelling from the posted runnable stops further ticks, and the
                                // text and enabled state are restored together.
                                cancelTimer();
                                binding.vcodeButton.setText(getLanguages().kg_vcode_get);
                                binding.vcodeButton.setEnabled(true);
                            }
                        });
                    }
                }
            };
        }

        if (mTimer != null) {
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void showLoadingDialog() {
        // The dialog is created once through LoadingDialog.showDialog and shown again on later
        // calls.
        if (dialog == null) {
            dialog = LoadingDialog.showDialog(getContext(), "");
        } else {
            dialog.show();
        }
    }

    final void hideLoadingDialog() {
        // Safe to call before any dialog exists, as onPause does.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
