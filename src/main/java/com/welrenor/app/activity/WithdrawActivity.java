/*
 * Withdrawal screen whose WithdrawPresenter is started only for a logged-in user. Otherwise a
 * login is requested first, and the screen starts the presenter on RESULT_OK or finishes on any
 * other result. A receiver registered in onCreate and unregistered in onDestroy listens for the
 * WITHDRAW and CHANGE_ALIPAY actions and calls start again, so those broadcasts reload the screen.
 * Activity results are forwarded to the presenter after the base class handles them.
 */
package com.welrenor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.ActivityWithdrawBinding;
import com.welrenor.app.presenter.WithdrawPresenter;
import com.welrenor.app.view.WithdrawView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity(value = "KGCashVC")
public class WithdrawActivity extends BaseActivity implements WithdrawView {

    ActivityWithdrawBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        binding.setLanguages(getLanguages());
        binding.setPresenter(new WithdrawPresenter(this));
        if (!isLogin()) {
            // The presenter is bound before this call but not started, so nothing loads until
            // login returns with RESULT_OK.
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        binding.getPresenter().start();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            binding.getPresenter().start();
        }
        // The receiver is registered whatever the login state, so the unregister call in onDestroy
        // always has a matching registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrenor.app.WITHDRAW");
        filter.addAction("com.welrenor.app.CHANGE_ALIPAY");
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Assigned at construction, before onCreate, so it already exists when registerReceiver uses
     * it. Each broadcast restarts the presenter.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.getPresenter().start();
        }
    };

    /**
     * super runs first, then the presenter receives every request code and result unfiltered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public ViewGroup getBodyView() {
        return binding.bodyView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
