/*
 * Registers a user by mobile number and SMS verification code. The get-code button requests an
 * SMS. On success it disables itself and starts a once-per-second Timer that counts down on the
 * button until a new code may be requested. The register button sends the entered mobile and code;
 * a successful reply stores the returned user and payment account data through UserManager,
 * returns RESULT_OK to the caller and closes. Both network calls are enqueued asynchronously, and
 * HTTP errors, empty bodies, failed results and transport failures are all reported as toasts.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGRegResponse;
import com.welrenor.app.net.resp.KGSendTextSMSResponse;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegActivity extends Activity implements View.OnClickListener {

    static final String TAG = RegActivity.class.getSimpleName();

    /**
     * Seconds the get-code button stays disabled after a successful send; also the tick count at
     * which the countdown stops and the button is restored.
     */
    final int RETRY_GET_VCODE = 60;

    EditText txtMobile, txtVCode;
    Button btnGetVCode, btnReg;
    TextView tvLogin;

    /**
     * Ticks elapsed in the current countdown. It is incremented on the Timer's thread and read
     * later when the posted text update runs on the main thread.
     */
    int mTickCount;
    /**
     * A new Timer is created on each successful send and cancelled from the main thread when the
     * countdown ends.
     */
    Timer mTimer;
    /**
     * Created in onCreate on the main thread, so runnables posted from the Timer's background
     * ticks run on the UI thread where the button may be changed.
     */
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        txtMobile = (EditText) findViewById(R.id.txtMobile);
        txtVCode = (EditText) findViewById(R.id.txtVCode);
        btnGetVCode = (Button) findViewById(R.id.btnGetVCode);
        btnReg = (Button) findViewById(R.id.btnReg);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        btnGetVCode.setOnClickListener(this);
        btnReg.setOnClickListener(this);
        mHandler = new Handler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics agent sees this screen's pause and
        // resume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnGetVCode:
                onGetVCode();
                break;
            case R.id.btnReg:
                onReg();
                break;
            // The login link closes this screen without setting a result, returning to whichever
            // activity started it.
            case R.id.tvLogin:
                finish();
                break;
        }
    }

    private void onReg() {
        String mobile = txtMobile.getText().toString();
        String verify_code = txtVCode.getText().toString();
        reg(mobile, verify_code);
    }

    private void onGetVCode() {
        String mobile = txtMobile.getText().toString();
        // An empty number sends nothing and shows no message.
        if (!TextUtils.isEmpty(mobile)) {
            sendTextSMS(mobile);
        }
    }

    private void sendTextSMS(String mobile) {
        Log.d(TAG, "sendTextSMS,mobile:" + mobile);
        KGAPI.getAPI().sendTextSMS(mobile).enqueue(new Callback<KGSendTextSMSResponse>() {
            @Override
            public void onResponse(Call<KGSendTextSMSResponse> call, Response<KGSendTextSMSResponse> response) {
                // For a non-2xx HTTP status, SystemUtil builds the error message from the raw
                // response.
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(RegActivity.this, response);
                } else {
                    KGSendTextSMSResponse body = response.body();
                    if (body == null) {
                        KGToast.makeText(RegActivity.this, "请求失败!").show();
                    } else {
                        // The HTTP call worked but the body reports failure; the server's own
                        // message is shown.
                        if (!body.IsSucceed()) {
                            KGToast.makeText(RegActivity.this, body.getMessage()).show();
                        } else {
                            KGToast.makeText(RegActivity.this, "发送成功!").show();
                            // 获取成功，更新界面
                            btnGetVCode.setEnabled(false);
                            // Reset so that every successful send starts a full countdown.
                            mTickCount = 0;
                            mTimer = new Timer();
                            // Zero delay and a 1000 ms period, so the first tick runs at once.
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The post-increment compares the old value. The first tick
                                    // sees 0 and shows 59s, and the sixtieth sees 59 and shows 0s.
                                    // The sixty-first, about 60 s after sending, sees 60 and posts
                                    // the reset.
                                    if (mTickCount++ < RETRY_GET_VCODE) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnGetVCode.setText(String.format(Locale.getDefault(), "发送中 %ds", (RETRY_GET_VCODE - mTickCount)));
                                            }
                                        });
                                    } else {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Cancelling inside the posted runnable stops
                                                // further ticks before the button is re-enabled for
                                                // another request.
                                                mTimer.cancel();
                                                btnGetVCode.setText("获取验证码");
                                                btnGetVCode.setEnabled(true);
                                            }
                                        });
                                    }
                                }
                            }, 0, 1000);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KGSendTextSMSResponse> call, Throwable t) {
                t.printStackTrace();
                KGToast.makeText(RegActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }

    private void reg(String mobile, String verify_code) {
        Log.d(TAG, "sendTextSMS,mobile:" + mobile);
        KGAPI.getAPI().register(mobile, verify_code).enqueue(new Callback<KGRegResponse>() {
            @Override
            public void onResponse(Call<KGRegResponse> call, Response<KGRegResponse> response) {
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(RegActivity.this, response);
                } else {
                    KGRegResponse body = response.body();
                    if (body == null) {
                        KGToast.makeText(RegActivity.this, "请求失败!").show();
                    } else {
                        if (!body.IsSucceed()) {
                            KGToast.makeText(RegActivity.this, body.getMessage()).show();
                        } else {
                            KGToast.makeText(RegActivity.this, "注册成功!").show();
                            // Reads the payload and its alipay object without null checks, so a
                            // success reply is expected to carry both.
                            UserManager.getInstance(RegActivity.this).saveUserInfo(body.getPayload().getMobile(), body.getPayload().getToken(), body.getPayload().getUser_id(), body.getPayload().getAlipay().getAccount(), body.getPayload().getAlipay().getReal_name());
                            // RESULT_OK tells the starting activity that a user has now been
                            // saved.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KGRegResponse> call, Throwable t) {
                t.printStackTrace();
                KGToast.makeText(RegActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }


}
