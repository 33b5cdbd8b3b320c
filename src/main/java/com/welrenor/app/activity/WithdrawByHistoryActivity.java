/*
 * Shows the withdrawal history list. It inflates a data-bound layout and passes itself to a
 * presenter as the list host. It loads data only once a login token exists. Without a token, it
 * first runs the base class's login round trip. It then loads on RESULT_OK and closes on any other
 * result, so the list is never filled for a user who is logged out.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.ActivityWithdrawHistoryBinding;
import com.welrenor.app.gui.KGListView;
import com.welrenor.app.view.HasListView;
import com.welrenor.app.presenter.WithdrawByHistoryPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity(value = "KGCashRecordVC")
public class WithdrawByHistoryActivity extends BaseActivity implements HasListView {

    ActivityWithdrawHistoryBinding binding;

    WithdrawByHistoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before loadData runs, because getListView reads binding.listView.
        // getLanguages is only filled after super.onCreate has run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_history);

        binding.setLanguages(getLanguages());

        presenter = new WithdrawByHistoryPresenter(this);

        if (!isLogin()) {
            // BaseActivity.onActivityResult calls this listener for request code 1. A cancelled or
            // failed login gives a code other than RESULT_OK, and the screen closes.
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int result, Intent data) {
                    if (result == RESULT_OK) {
                        presenter.loadData();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            presenter.loadData();
        }

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Gives the presenter the list view that lives inside the bound layout.
     */
    @Override
    public KGListView getListView() {
        return binding.listView;
    }

}
