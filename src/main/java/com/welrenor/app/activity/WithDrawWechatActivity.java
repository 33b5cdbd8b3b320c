/*
 * Collects a safe code (only while the payout account is unbound), a real name and a whole-number
 * amount, and checks them against the balance passed in the launching Intent. It then posts a
 * single withdrawal request through KGAPI. onCreate reads the PayloadBean from the PARAMS_BEAN
 * extra and derives mMaxMoney. onWithdraw validates the input and calls postWithdrawWechat, which
 * uses mPosting to keep only one request in flight. On success it hands the entered name back
 * under RESULT_REAL_NAME with RESULT_OK and finishes.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGWithdrawByListResponse;
import com.welrenor.app.net.resp.KGWithdrawByWechatResponse;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawWechatActivity extends Activity implements View.OnClickListener {


    EditText txtSafeCode;
    EditText txtRealName;
    EditText txtMoney;

    /**
     * Set once in onCreate from the Intent. onCreate and onWithdraw dereference it and its
     * getWechat() without null checks, so the caller must always supply PARAMS_BEAN.
     */
    KGWithdrawByListResponse.PayloadBean mBean;

    /**
     * Whole part of the balance: "128.75" becomes 128. It is used both in the hint and as the
     * upper bound in onWithdraw.
     */
    int mMaxMoney;

    /**
     * True from enqueue until either callback runs, so repeated taps on the withdraw button send
     * only one request.
     */
    boolean mPosting;

    public static final String RESULT_REAL_NAME = "real_name";
    public static final String PARAMS_BEAN = "bean";

    LinearLayout llSafeCode;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_wechat);
        llSafeCode = (LinearLayout) findViewById(R.id.llSafeCode);
        txtSafeCode = (EditText) findViewById(R.id.txtSafeCode);
        txtRealName = (EditText) findViewById(R.id.txtRealName);
        txtMoney = (EditText) findViewById(R.id.txtMoney);

        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.btnSafeCode).setOnClickListener(this);
        findViewById(R.id.btnWithdraw).setOnClickListener(this);

        mBean = (KGWithdrawByListResponse.PayloadBean) getIntent().getSerializableExtra(PARAMS_BEAN);
        // When is_bind is 1, the safe-code row is hidden and the stored name is prefilled.
        // onWithdraw then skips the safe-code check and sends null in its place.
        if (mBean.getWechat().getIs_bind() == 1) {
            llSafeCode.setVisibility(View.GONE);
            txtRealName.setText(mBean.getWechat().getRealname());
        }

        // Double.valueOf throws on a null or non-numeric balance string. Math.floor followed by
        // the int cast keeps only the whole amount.
        mMaxMoney = (int) Math.floor(Double.valueOf(mBean.getMoney()));
        txtMoney.setHint(getString(R.string.withdraw_money_hint, mMaxMoney));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnWithdraw:
                onWithdraw();
                break;
            case R.id.btnSafeCode:
                startActivity(new Intent(WithDrawWechatActivity.this, WithDrawWechatTipsActivity.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the MobclickAgent.onResume call in onResume, so the analytics session
        // brackets the time this screen is visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    void onWithdraw() {
        String safe_code = null;
        // Only is_bind 0 asks for a safe code; any other value leaves safe_code null.
        if (mBean.getWechat().getIs_bind() == 0) {
            safe_code = txtSafeCode.getText().toString();
            if (TextUtils.isEmpty(safe_code)) {
                KGToast.makeText(WithDrawWechatActivity.this, "请输入安全码").show();
                return;
            }
        }
        final String realname = txtRealName.getText().toString();
        if (TextUtils.isEmpty(realname)) {
            KGToast.makeText(WithDrawWechatActivity.this, "请输入真实姓名").show();
            return;
        }
        String strMoney = txtMoney.getText().toString();
        if (TextUtils.isEmpty(strMoney)) {
            KGToast.makeText(WithDrawWechatActivity.this, "请输入提现金额").show();
            return;
        }
        // The amount must be a whole number. Anything else, decimals included, is refused with a
        // toast.
        int money;
        try {
            money = Integer.valueOf(strMoney);
        } catch (NumberFormatException e) {
            KGToast.makeText(WithDrawWechatActivity.this, "请输入整数金额").show();
            return;
        }
        // Only the upper bound is checked here. With a balance of 128.75, an entry of 129 is
        // refused while 128 is posted.
        if (money > mMaxMoney) {
            KGToast.makeText(WithDrawWechatActivity.this, String.format(Locale.getDefault(),
                    "您本次最多可提现 %d元", mMaxMoney)).show();
            return;
        }
        postWithdrawWechat(money, realname, safe_code);
    }


    /**
     * Sends the request asynchronously. The guard drops any call made while an earlier one is
     * still pending.
     */
    void postWithdrawWechat(int money, final String realname, String safe_code) {
        if (mPosting) {
            return;
        }
        mPosting = true;
        KGAPI.getAPI().withdrawWechat(money, realname, safe_code).enqueue(new Callback<KGWithdrawByWechatResponse>() {
            @Override
            public void onResponse(final Call<KGWithdrawByWechatResponse> call, final Response<KGWithdrawByWechatResponse> response) {
                // Cleared before the response is inspected, so the user can retry after any
                // refusal or error.
                mPosting = false;
                // isSuccessful covers only the HTTP status. The body's IsSucceed flag carries the
                // business result, and on refusal the server's message is shown as is.
                if (response.isSuccessful()) {
                    KGWithdrawByWechatResponse bean = response.body();
                    if (bean == null) {
                        KGToast.makeText(WithDrawWechatActivity.this,"请求失败!").show();
                    } else if (!bean.IsSucceed()) {
                        KGToast.makeText(WithDrawWechatActivity.this, bean.getMessage()).show();
                    } else {
                        KGToast.makeText(WithDrawWechatActivity.this, "提现成功!").show();
                        // Returns the entered name to the calling activity as the result extra
                        // before closing.
                        setResult(RESULT_OK, new Intent().putExtra(RESULT_REAL_NAME, realname));
                        finish();
                    }
                } else {
                    // Non-2xx responses are turned into a message by SystemUtil.
                    SystemUtil.showErrerMessage(WithDrawWechatActivity.this, response);
                }
            }

            @Override
            public void onFailure(final Call<KGWithdrawByWechatResponse> call, final Throwable t) {
                // Network or conversion failures land here. The flag is reset so the withdraw
                // button works again.
                mPosting = false;
                t.printStackTrace();
                KGToast.makeText(WithDrawWechatActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }
}
