/*
 * Entry point for withdrawals. The static start method first fetches the withdrawal options and
 * opens this screen on the caller only when the reply succeeds, passing the payload under
 * PARAMS_BEAN. The Alipay option goes straight to the Alipay withdrawal screen when an account is
 * bound; otherwise it goes through mobile verification and binding first. The WeChat option and
 * the history link open their own screens. Results from the chained screens update the shared
 * payload, and a completed withdrawal of either kind returns RESULT_OK and closes this screen.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGWithdrawByListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawListActivity extends Activity implements View.OnClickListener {

    /**
     * Request codes for the screens launched from here; onActivityResult uses them to continue or
     * end the chain.
     */
    static final int REQUEST_WITHDRAW_WECHAT = 3;
    static final int REQUEST_BIND_ALIPAY = 2;
    static final int REQUEST_WITHDRAW_ALIPAY = 4;
    static final int REQUEST_BIND_ALIPAY_VERIFY_MOBILE = 1;

    static final String TAG = WithDrawListActivity.class.getSimpleName();
    public static final String PARAMS_BEAN = "bean";

    /**
     * Deserialized from the intent. Bind state, account and name are updated in place as child
     * screens report back, and later screens are given this updated object.
     */
    KGWithdrawByListResponse.PayloadBean payloadBean;

    /**
     * The caller should handle requestCode in its onActivityResult. On any error a toast is shown
     * on that activity and no screen is opened.
     */
    public static void start(final Activity activity, final int requestCode) {
        KGAPI.getAPI().getWithdrawList().enqueue(new Callback<KGWithdrawByListResponse>() {
            @Override
            public void onResponse(Call<KGWithdrawByListResponse> call, Response<KGWithdrawByListResponse> response) {
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(activity, response);
                } else {
                    KGWithdrawByListResponse body = response.body();
                    if (response.body() == null) {
                        KGToast.makeText(activity, "请求失败!").show();
                    } else {
                        if (!body.IsSucceed()) {
                            KGToast.makeText(activity, body.getMessage()).show();
                        } else {
                            activity.startActivityForResult(new Intent(activity, WithDrawListActivity.class).putExtra(PARAMS_BEAN, body.getPayload()), requestCode);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KGWithdrawByListResponse> call, Throwable t) {
                t.printStackTrace();
                KGToast.makeText(activity, SystemUtil.getErrerMessage(t)).show();
            }
        });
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_loading);
        payloadBean = (KGWithdrawByListResponse.PayloadBean) getIntent().getSerializableExtra(PARAMS_BEAN);
        setContentView(R.layout.activity_withdraw_list);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvAlipay).setOnClickListener(this);
        findViewById(R.id.tvWeChat).setOnClickListener(this);
        findViewById(R.id.tvHistory).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvHistory:
                startActivity(new Intent(this, WithDrawHistroryActivity.class));
                break;
            case R.id.tvAlipay:
                onAlipay();
                break;
            case R.id.tvWeChat:
                onWithDrawWechat();
                break;
        }
    }

    void onAlipay() {
        Log.d(TAG, "onAlipay");
        // An is_bind of 0 means no account is bound; any other value is treated as bound.
        if (payloadBean.getAlipay().getIs_bind() == 0) {
            // 支付宝没有绑定需要先绑定身份, 跳转到验证手机号
            startVerifyMobile();
        } else {
            // 支付宝都绑定了，直接提现
            startWithDrawAlipay();
        }
    }

    // 点提现到微信
    void onWithDrawWechat() {
        Log.d(TAG, "onWithDrawWechat");
        // Uses WithDrawAlipayActivity's key, which has the same "bean" value as this class's
        // PARAMS_BEAN.
        startActivityForResult(new Intent(this, WithDrawWechatActivity.class).putExtra(WithDrawAlipayActivity.PARAMS_BEAN, payloadBean), REQUEST_WITHDRAW_WECHAT);
    }

    void startVerifyMobile() {
        Log.d(TAG, "startVerifyMobile");
        startActivityForResult(new Intent(this, VerifyMobileActivity.class).putExtra("title", "绑定支付宝"), REQUEST_BIND_ALIPAY_VERIFY_MOBILE);
    }

    void startBindAlipay() {
        Log.d(TAG, "startBindAlipay");
        startActivityForResult(new Intent(this, BindAlipayActivity.class).putExtra("title", "绑定支付宝"), REQUEST_BIND_ALIPAY);
    }

    void startWithDrawAlipay() {
        Log.d(TAG, "startWithDrawAlipay");
        startActivityForResult(new Intent(this, WithDrawAlipayActivity.class).putExtra(WithDrawAlipayActivity.PARAMS_BEAN, payloadBean), REQUEST_WITHDRAW_ALIPAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult:" + requestCode);
        switch (requestCode) {
            case REQUEST_BIND_ALIPAY_VERIFY_MOBILE:
                if (resultCode == Activity.RESULT_OK) {
                    startBindAlipay();
                }
                break;
            case REQUEST_BIND_ALIPAY:
                if (resultCode == Activity.RESULT_OK) {
                    // Marks the account as bound and copies in the returned account and name, so
                    // the Alipay withdrawal screen opened next shows them.
                    payloadBean.getAlipay().setIs_bind(1);
                    payloadBean.getAlipay().setAccount(data.getStringExtra("account"));
                    payloadBean.getAlipay().setRealname(data.getStringExtra("real_name"));
                    startWithDrawAlipay();
                }
                break;
            case REQUEST_WITHDRAW_WECHAT:
                if (resultCode == Activity.RESULT_OK) {
                    // A WeChat success records the binding and name, then ends this screen with
                    // RESULT_OK, the same as a completed Alipay withdrawal.
                    payloadBean.getWechat().setIs_bind(1);
                    payloadBean.getWechat().setRealname(data.getStringExtra("real_name"));
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case REQUEST_WITHDRAW_ALIPAY:
                // Passes the successful Alipay withdrawal back to the activity that called start.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }


}
