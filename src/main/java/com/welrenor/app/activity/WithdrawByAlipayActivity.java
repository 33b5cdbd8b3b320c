/*
 * Withdrawal-to-Alipay form. The account, real name, balance and the minimum and maximum
 * withdrawable amounts come from Intent extras and are bound to the layout. The money field's hint
 * is picked by comparing the balance with those limits. Changing the account is a two-step chain:
 * changeAlipay opens VerifyMobileActivity, a successful result there opens BindAlipayActivity with
 * the change title, and a successful result from that carries the new account and name back under
 * this screen's extra keys, which are then rebound. The submit button is disabled while a
 * withdrawal is in progress.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityWithdrawByAlipayBinding;
import com.welrenor.app.presenter.WithdrawByAlipayPresenter;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.WithdrawByAlipayView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value = "KGWithdrawByAlipay")
public class WithdrawByAlipayActivity extends BaseActivity implements WithdrawByAlipayView {

    /**
     * Request codes that tell the two steps of the change-account chain apart in onActivityResult.
     */
    private final static int REQUEST_CHANGE_ALIPAY_VERIFY_MOBILE = 0x01;
    private final static int REQUEST_CHANGE_ALIPAY = 0x02;
    public final static String PARAMS_ACCOUNT = "account";
    @QLinkExtra(name = PARAMS_ACCOUNT)
    String mAccount;
    public final static String PARAMS_REAL_NAME = "real_name";
    @QLinkExtra(name = PARAMS_REAL_NAME)
    String mRealName;
    public final static String PARAMS_MONEY = "money";
    @QLinkExtra(name = PARAMS_MONEY)
    float mMoney;
    public final static String PARAMS_CAN_MIN_WITHDRAW = "min_money";
    @QLinkExtra(name = PARAMS_CAN_MIN_WITHDRAW)
    float mCanMinWithdrawMoney;
    public final static String PARAMS_CAN_MAX_WITHDRAW = "max_money";
    @QLinkExtra(name = PARAMS_CAN_MAX_WITHDRAW)
    float mCanMaxWithdrawMoney;

    ActivityWithdrawByAlipayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each field is overwritten only when its extra is present; amount extras that are present
        // but unreadable as floats read as 0.
        if (getIntent().hasExtra(PARAMS_ACCOUNT)) {
            mAccount = getIntent().getStringExtra(PARAMS_ACCOUNT);
        }

        if (getIntent().hasExtra(PARAMS_REAL_NAME)) {
            mRealName = getIntent().getStringExtra(PARAMS_REAL_NAME);
        }

        if (getIntent().hasExtra(PARAMS_MONEY)) {
            mMoney = getIntent().getFloatExtra(PARAMS_MONEY, 0);
        }

        if (getIntent().hasExtra(PARAMS_CAN_MIN_WITHDRAW)) {
            mCanMinWithdrawMoney = getIntent().getFloatExtra(PARAMS_CAN_MIN_WITHDRAW, 0);
        }

        if (getIntent().hasExtra(PARAMS_CAN_MAX_WITHDRAW)) {
            mCanMaxWithdrawMoney = getIntent().getFloatExtra(PARAMS_CAN_MAX_WITHDRAW, 0);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_by_alipay);
        binding.setLanguages(getLanguages());
        binding.setAccount(mAccount);
        binding.setRealName(mRealName);
        binding.setMoney(mMoney);
        // For example, a balance of 5 with minimum 10 gives the low hint with 10, and a balance of
        // 500 with maximum 200 gives the max hint with 200. A balance of 50 within those limits
        // gives the normal hint showing 50. Each amount is formatted by
        // DisplayUtils.subZeroAndDot.
        if (mMoney < mCanMinWithdrawMoney) {
            binding.moneyInput.setHint(String.format(getLanguages().kg_withdraw_alipay_money_low, DisplayUtils.subZeroAndDot(mCanMinWithdrawMoney)));
        } else if (mMoney > mCanMaxWithdrawMoney) {
            binding.moneyInput.setHint(String.format(getLanguages().kg_withdraw_alipay_money_max_hint, DisplayUtils.subZeroAndDot(mCanMaxWithdrawMoney)));
        } else {
            binding.moneyInput.setHint(String.format(getLanguages().kg_withdraw_alipay_money_hint, DisplayUtils.subZeroAndDot(mMoney)));
        }
        // The presenter receives the minimum and the balance; the maximum only affects the hint.
        binding.setPresenter(new WithdrawByAlipayPresenter(this, mCanMinWithdrawMoney, mMoney));
        binding.getPresenter().start();
    }

    @Override
    public void setWithdrawing(boolean isWithdrawing) {
        // The submit button is disabled while a withdrawal is running and enabled again when it
        // ends.
        binding.submitButton.setEnabled(!isWithdrawing);
    }

    @Override
    public String getWithdrawMoney() {
        // Returns the raw field text; any parsing is left to the caller.
        return binding.moneyInput.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After verification succeeds, BindAlipayActivity opens with the change title.
            case REQUEST_CHANGE_ALIPAY_VERIFY_MOBILE:
                if (resultCode == RESULT_OK) {
                    startActivityForResult(new Intent(getContext(), BindAlipayActivity.class).putExtra("title", getLanguages().kg_change_alipay_title), REQUEST_CHANGE_ALIPAY);
                }
                break;
            case REQUEST_CHANGE_ALIPAY:
                if (resultCode == RESULT_OK) {
                    // The new account and name arrive under the same keys this screen reads as
                    // extras. Money is rebound unchanged.
                    mAccount = data.getStringExtra(PARAMS_ACCOUNT);
                    mRealName = data.getStringExtra(PARAMS_REAL_NAME);
                    binding.setAccount(mAccount);
                    binding.setRealName(mRealName);
                    binding.setMoney(mMoney);
                }
                break;
        }
    }

    @Override
    public void changeAlipay() {
        // Verification comes first; the bind screen opens only after this request returns
        // RESULT_OK.
        startActivityForResult(new Intent(getContext(), VerifyMobileActivity.class).putExtra("title", getLanguages().kg_change_alipay_title), REQUEST_CHANGE_ALIPAY_VERIFY_MOBILE);
    }
}
