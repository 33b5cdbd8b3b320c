/*
 * Withdraws a whole-number amount to the bound Alipay account, using the withdrawal payload passed
 * in the launching intent under PARAMS_BEAN. When an account is bound, the screen shows the
 * account and real name, and entered amounts are capped at the floor of the available balance.
 * Changing the account is a two-step chain of results: mobile verification first, then the bind
 * screen. The account and name returned by the bind screen are written into the payload and
 * redisplayed. mPosting makes taps ignored while a withdrawal is in flight, and success returns
 * RESULT_OK and closes.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGWithdrawByAlipayResponse;
import com.welrenor.app.net.resp.KGWithdrawByListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawAlipayActivity extends Activity implements View.OnClickListener {

    /**
     * Request codes that tell the two steps of the account-change chain apart in onActivityResult.
     */
    private static final int REQUEST_CHANGE_ALIPAY_VERIFY_MOBILE = 1;
    private static final int REQUEST_CHANGE_ALIPAY = 2;
    public static final String PARAMS_BEAN = "bean";

    TextView tvAccount, tvRealName;
    EditText txtMoney;

    KGWithdrawByListResponse.PayloadBean mBean;
    /**
     * Largest amount the user may enter: the available balance rounded down to a whole unit.
     */
    int mMaxMoney;

    /**
     * True from the moment a withdrawal is enqueued until its response or failure arrives.
     */
    boolean mPosting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_alipay);
        tvAccount = (TextView) findViewById(R.id.tvAccount);
        tvRealName = (TextView) findViewById(R.id.tvRealName);
        txtMoney = (EditText) findViewById(R.id.txtMoney);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.btnWithdraw).setOnClickListener(this);
        findViewById(R.id.tvChangeAlipay).setOnClickListener(this);
        initViews();
    }

    void initViews() {
        // The intent extra must hold a payload. initViews runs again after an account change and
        // then reads the updated copy stored back into the intent.
        mBean = (KGWithdrawByListResponse.PayloadBean) getIntent().getSerializableExtra(PARAMS_BEAN);
        // When the account is not bound, the labels are left as the layout set them.
        if (mBean.getAlipay().getIs_bind() == 1) {
            tvAccount.setText(mBean.getAlipay().getAccount());
            tvRealName.setText(mBean.getAlipay().getRealname());
        }
        // The balance arrives as a string. For example, "12.75" floors to 12, so an entry of 13 is
        // later rejected with the limit shown.
        mMaxMoney = (int) Math.floor(Double.valueOf(mBean.getMoney()));
        txtMoney.setHint(getString(R.string.withdraw_money_hint, mMaxMoney));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnWithdraw:
                onWithdraw();
                break;
            case R.id.tvChangeAlipay:
                onChangeAlipay();
                break;
        }
    }

    void onChangeAlipay() {
        startActivityForResult(new Intent(this, VerifyMobileActivity.class).putExtra("title", "更改支付宝"), REQUEST_CHANGE_ALIPAY_VERIFY_MOBILE);
    }

    void onWithdraw() {
        String val = txtMoney.getText().toString();
        if (TextUtils.isEmpty(val)) {
            KGToast.makeText(this, "请输入提现金额").show();
        } else {
            int money;
            try {
                // Integer.valueOf rejects decimals such as "10.5" and values beyond int range, and
                // both cases land in the catch.
                money = Integer.valueOf(val);
            } catch (NumberFormatException e) {
                KGToast.makeText(this, "请输入整数金额").show();
                return;
            }
            if (money > mMaxMoney) {
                KGToast.makeText(this, String.format(Locale.getDefault(), "您本次最多可提现 %d元", mMaxMoney)).show();
            } else {
                postWithdrawAlipay(money);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHANGE_ALIPAY_VERIFY_MOBILE:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a verified mobile leads on to the bind screen; a cancelled verification
                    // ends the chain here.
                    startActivityForResult(new Intent(this, BindAlipayActivity.class).putExtra("title", "修改支付宝"), REQUEST_CHANGE_ALIPAY);
                }
                break;
            case REQUEST_CHANGE_ALIPAY:
                if (resultCode == Activity.RESULT_OK) {
                    // When the bind screen returns RESULT_OK, its data carries the new account and
                    // real name under these keys.
                    mBean.getAlipay().setAccount(data.getStringExtra("account"));
                    mBean.getAlipay().setRealname(data.getStringExtra("real_name"));
                    // Storing the edited payload back in the intent keeps initViews, which rereads
                    // the extra, in step with these changes.
                    getIntent().putExtra(PARAMS_BEAN,mBean);
                    initViews();
                    // Set directly as well, because initViews fills these labels only when the
                    // payload's is_bind flag is 1.
                    tvAccount.setText(mBean.getAlipay().getAccount());
                    tvRealName.setText(mBean.getAlipay().getRealname());
                }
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

    void postWithdrawAlipay(int money) {
        // A second tap while a request is pending is dropped, so the same withdrawal cannot be
        // sent twice at once.
        if (mPosting) {
            return;
        }
        mPosting = true;
        KGAPI.getAPI().withdrawAlipay(money).enqueue(new Callback<KGWithdrawByAlipayResponse>() {
            @Override
            public void onResponse(Call<KGWithdrawByAlipayResponse> call, Response<KGWithdrawByAlipayResponse> response) {
                // Cleared first in both callbacks, so every outcome allows another attempt.
                mPosting = false;
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(WithDrawAlipayActivity.this, response);
                } else {
                    KGWithdrawByAlipayResponse body = response.body();
                    if (body == null) {
                        KGToast.makeText(WithDrawAlipayActivity.this, "请求失败!").show();
                    } else {
                        if (!body.IsSucceed()) {
                            KGToast.makeText(WithDrawAlipayActivity.this, body.getMessage()).show();
                        } else {
                            KGToast.makeText(WithDrawAlipayActivity.this, "提现成功!").show();
                            // RESULT_OK lets the withdrawal list screen that started this one
                            // close in turn.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KGWithdrawByAlipayResponse> call, Throwable t) {
                mPosting = false;
                t.printStackTrace();
                KGToast.makeText(WithDrawAlipayActivity.this, SystemUtil.getErrerMessage(t)).show();
            }
        });
    }
}
