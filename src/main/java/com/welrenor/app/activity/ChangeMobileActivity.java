/*
 * Lets the user replace the account's mobile number by entering an 11-digit number and an SMS
 * verification code. Taps go through onClick, which either requests a code via sendTextSMS or
 * submits the number and code via changeMobile. Both paths first pass through getMobile, which
 * returns an empty string for anything it rejects. Both requests run on the io scheduler and
 * report back on the main thread, where the callbacks re-enable whichever button they disabled.
 * After a code is sent, a 60-second countdown keeps the code button disabled; onDestroy
 * unsubscribes the SMS request and cancels that timer.
 */
package com.welrenor.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.KGToast;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityChangeMobileBinding;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGEmptyBody;
import com.welrenor.app.net.body.KGSendTextSMSBody;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkActivity("KGProingMobileNumberVC")
public class ChangeMobileActivity extends BaseActivity implements View.OnClickListener{

    static final String TAG = ChangeMobileActivity.class.getSimpleName();

    ActivityChangeMobileBinding binding;
    VCodeCountDownTimer vCodeCountDownTimer;
    /**
     * Kept so onDestroy can unsubscribe an SMS request still in flight; the changeMobile request
     * is not stored anywhere.
     */
    Subscription sendTextSMSSubscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_change_mobile);
        binding.setLanguages(getLanguages());
        binding.back.setOnClickListener(this);
        binding.btnGetVcode.setOnClickListener(this);
        binding.tvChangeMobileConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view does nothing.
        switch (v.getId()){
            case R.id.btn_get_vcode:{
                onGetVCode();
                break;
            }
            case R.id.back:{
                finish();
                break;
            }
            case R.id.tv_change_mobile_confirm:{
                onChanegMobile();
                break;
            }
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
        // Both are nulled after release, so a second pass through this code skips them.
        if (sendTextSMSSubscription != null){
            sendTextSMSSubscription.unsubscribe();
            sendTextSMSSubscription = null;
        }
        if (vCodeCountDownTimer != null){
            vCodeCountDownTimer.cancel();
            vCodeCountDownTimer = null;
        }
    }

    /**
     * Submits only when getMobile accepted the number; the verification code is sent exactly as
     * typed, even when empty.
     */
    private void onChanegMobile(){
        String mobile = getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            changeMobile(mobile , binding.etVcode.getText().toString());
        }
    }

    /**
     * An empty result means getMobile already rejected the number, so focus returns to the mobile
     * field. Otherwise the code is requested and focus moves to the code field for the next input.
     */
    private void onGetVCode(){
        String mobile = getMobile();
        if (TextUtils.isEmpty(mobile)) {
            KGToast.makeText(getContext() , getLanguages().kg_login_mobile_hint).show();
            binding.etMobile.requestFocus();
        }else {
            sendTextSMS(mobile);
            binding.etVcode.requestFocus();
        }
    }

    /**
     * The whole string must be exactly eleven digits, because matches anchors at both ends:
     * "138-0013-8000" and a ten-digit number both fail. Each rejection shows its own toast and
     * yields "", which the callers treat as the reject signal.
     */
    private String getMobile(){
        String mobile = binding.etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)){
            KGToast.makeText(getContext() , getLanguages().kg_change_mobile_empty).show();
            mobile = "";
        }else if (!mobile.matches("\\d{11}")){
            KGToast.makeText(getContext() , getLanguages().kg_change_mobile_error).show();
            mobile = "";
        }
        return mobile;
    }

    /**
     * The confirm button is disabled and shows the in-progress text, so it cannot be submitted
     * twice. On success the new number is stored in UserManager and the screen closes; a failure
     * or a network error restores the button through recoverBtnConfirm. mobile is final because
     * the success callback captures it.
     */
    private void changeMobile(final String mobile , String verifyCode){
        Log.d(TAG , "changeMobile -> mobile:" + mobile);
        binding.tvChangeMobileConfirm.setEnabled(false);
        binding.tvChangeMobileConfirm.setText(getLanguages().kg_change_mobile_ing);
        getApi().changeMobile(mobile,verifyCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGEmptyBody>() {
                    @Override
                    public void onSuccess(KGEmptyBody kgEmptyBody) {
                        UserManager.getInstance(getContext()).setMobile(mobile);
                        binding.tvChangeMobileConfirm.setText(getLanguages().kg_change_mobile_succeed);
                        KGToast.makeText(getContext() , getLanguages().kg_change_mobile_succeed).show();
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        recoverBtnConfirm();
                        KGToast.makeText(getContext() , message).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        recoverBtnConfirm();
                    }
                });
    }

    /**
     * The code button is disabled before the request. On success it stays disabled until the
     * countdown's onFinish; on either failure path it is re-enabled at once. The request is sent
     * with the fixed purpose value "CHANGE_MOBILE".
     */
    protected void sendTextSMS(String moobile) {
        binding.btnGetVcode.setEnabled(false);
        sendTextSMSSubscription = getApi().sendTextSMS(moobile, "CHANGE_MOBILE")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGSendTextSMSBody>() {
                    @Override
                    public void onSuccess(KGSendTextSMSBody body) {
                        // When the response carries the code itself, it is filled into the code
                        // field so the user need not type it.
                        if (!TextUtils.isEmpty(body.getCode())){
                            binding.etVcode.setText(body.getCode());
                        }
                        KGToast.makeText(getContext() , getLanguages().kg_vcode_send_succeed).show();
                        // Runs 60 * 1000 = 60000 ms in total with 1000 ms ticks, so the button
                        // label updates about once a second.
                        vCodeCountDownTimer = new VCodeCountDownTimer(ChangeMobileActivity.this , 60 * 1000 , 1000);
                        vCodeCountDownTimer.start();
                    }

                    @Override
                    public void onFailed(String message) {
                        binding.btnGetVcode.setEnabled(true);
                        KGToast.makeText(getContext() , message).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        binding.btnGetVcode.setEnabled(true);
                        KGToast.makeText(getContext() ,getLanguages().kg_api_error_internet_off).show();
                    }
                });
    }

    /**
     * Puts the confirm button back to enabled with its normal label; both failure callbacks of
     * changeMobile call it.
     */
    final void recoverBtnConfirm(){
        binding.tvChangeMobileConfirm.setEnabled(true);
        binding.tvChangeMobileConfirm.setText(getLanguages().kg_change_mobile_confirm);
    }

    /**
     * Drives the code button's label during the wait. It holds the activity to reach its binding
     * and language strings.
     */
    class VCodeCountDownTimer extends CountDownTimer {

        final ChangeMobileActivity activity;

        VCodeCountDownTimer(ChangeMobileActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long l) {
            // l is the remaining time in milliseconds, and integer division gives whole seconds
            // for the kg_vcode_sending format: 59400 ms shows 59.
            activity.binding.btnGetVcode.setText(String.format(activity.getLanguages().kg_vcode_sending, l / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the get-code label and makes the button clickable again, which ends the
            // lockout started in sendTextSMS.
            activity.binding.btnGetVcode.setText(activity.getLanguages().kg_vcode_get);
            activity.binding.btnGetVcode.setEnabled(true);
        }
    }
}
