/*
 * Collects an Alipay account and real name, sends them to the bind API, and reports success both
 * by broadcast and as the activity result. onClick sends the back button to finish and the
 * change-account button to validation, which calls bindAlipay only when both fields are non-empty.
 * On success the same intent, carrying both values, is broadcast and also returned to the caller
 * before the activity closes. Failures only show a toast and leave the form open for another try,
 * and MobclickAgent is paused and resumed along with the activity.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.welrenor.app.R;
import com.welrenor.app.KGToast;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityBindAlipayBinding;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGEmptyBody;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定支付宝
 */
@QLinkActivity(value = "KGBindAlipay")
public class BindAlipayActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = BindAlipayActivity.class.getSimpleName();

    public static final String PARAMS_TITLE = "title";
    public static final String RESULT_ACCOUNT = "account"; //返回的支付宝账号
    public static final String RESULT_REAL_NAME = "real_name"; //返回的真实姓名
    ActivityBindAlipayBinding binding;

    /**
     * mAccount and mRealName are overwritten from the input fields before every bind, so values
     * delivered under these keys never reach the request.
     */
    @QLinkExtra(name = PARAMS_TITLE) String mTitle;
    @QLinkExtra(name = RESULT_ACCOUNT) String mAccount;
    @QLinkExtra(name = RESULT_REAL_NAME) String mRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_alipay);
        binding.setLanguages(getLanguages());

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.change_account_button).setOnClickListener(this);

        Intent intent = getIntent();
        // The title is applied only when the extra is present; otherwise the layout's own title
        // text stays.
        if (intent.hasExtra(PARAMS_TITLE)) {
            mTitle = intent.getStringExtra(PARAMS_TITLE);
            binding.titleView.setText(mTitle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.change_account_button:
                onChanegMobile();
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

    private void onChanegMobile() {
        mAccount = binding.accountInput.getText().toString();
        mRealName = binding.realNameInput.getText().toString();
        // The account is checked before the real name, so when both are empty only the account
        // message is shown.
        if (TextUtils.isEmpty(mAccount)) {
            KGToast.makeText(getContext(), getLanguages().kg_bind_alipay_account_empty).show();
        } else if (TextUtils.isEmpty(mRealName)) {
            KGToast.makeText(getContext(), getLanguages().kg_bind_alipay_real_name_empty).show();
        } else {
            bindAlipay();
        }
    }

    private void bindAlipay() {

        // The request and its unsubscription run on the IO scheduler and the callbacks are
        // delivered on the main thread, so they can show toasts and finish the activity.
        getApi().bindAlipay(mAccount, mRealName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGEmptyBody>() {
            @Override
            public void onSuccess(KGEmptyBody body) {
                KGToast.makeText(getContext(), getLanguages().kg_bind_alipay_succeed).show();

                // One intent serves two listeners: it is sent as a broadcast under the
                // CHANGE_ALIPAY action for any registered receiver and returned through setResult
                // to the activity that started this one. Both carry the account and real name
                // under RESULT_ACCOUNT and RESULT_REAL_NAME.
                Intent notifyIntent = new Intent("com.welrenor.app.CHANGE_ALIPAY")
                        .putExtra(RESULT_ACCOUNT, mAccount)
                        .putExtra(RESULT_REAL_NAME, mRealName);
                sendBroadcast(notifyIntent);

                setResult(RESULT_OK, notifyIntent);
                finish();
            }

            @Override
            public void onFailed(String errMsg) {
                // The server's message is shown as given, and the screen stays open with the
                // inputs intact.
                KGToast.makeText(getContext(), errMsg).show();
            }

            @Override
            public void onNetworkError(IOException e) {
                KGToast.makeText(getContext(), getLanguages().kg_api_error_internet_off).show();
            }
        });
    }

}
