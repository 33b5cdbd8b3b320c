/*
 * Builds the WeChat withdrawal form. It reads a bind flag, real name, maximum amount and tip URL
 * from either newIntent extras or QLink-annotated fields. It passes them to a presenter, which
 * becomes the layout's binding variable. Through the view interface, the presenter can read the
 * three text inputs as raw strings. When the account is bound, the real-name input is made
 * non-editable.
 */
package com.welrenor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityWithdrawWechatBinding;
import com.welrenor.app.view.WithdrawByWechatView;
import com.welrenor.app.presenter.WithdrawByWechatPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value = "KGWithdrawByWechat")
public class WithdrawByWechatActivity extends BaseActivity implements WithdrawByWechatView {

    public static final String PARAMS_IS_BIND = "is_bind";
    public static final String PARAMS_REAL_NAME = "real_name";
    public static final String PARAMS_MONEY = "money";
    public static final String PARAMS_TIP_URL = "tip_url";

    /**
     * The extra keys here match the QLinkExtra names, so an intent built here and a QLink launch
     * fill the same fields. For example, money 50.5f is stored under "money" and read back into
     * mMaxMoney.
     */
    public static Intent newIntent(Context context, boolean isBind, String real_name, float money, String tip_url) {
        Intent intent = new Intent(context, WithdrawByWechatActivity.class);
        intent.putExtra(PARAMS_IS_BIND, isBind);
        intent.putExtra(PARAMS_REAL_NAME, real_name);
        intent.putExtra(PARAMS_MONEY, money);
        intent.putExtra(PARAMS_TIP_URL, tip_url);
        return intent;
    }

    /**
     * This is a boxed Boolean so it can stay null when no source supplies it. Later null checks
     * depend on that.
     */
    @QLinkExtra(name = "is_bind")
    Boolean mIsBind;

    @QLinkExtra(name = "real_name")
    String mRealName;

    @QLinkExtra(name = "money")
    float mMaxMoney;

    @QLinkExtra(name = "tip_url")
    String mTipUrl;

    ActivityWithdrawWechatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each hasExtra check leaves a field untouched when its key is absent, rather than
        // overwriting it with the getter's default (false, null or 0).
        if (getIntent().hasExtra(PARAMS_IS_BIND)) {
            mIsBind = getIntent().getBooleanExtra(PARAMS_IS_BIND, false);
        }
        if (getIntent().hasExtra(PARAMS_REAL_NAME)) {
            mRealName = getIntent().getStringExtra(PARAMS_REAL_NAME);
        }
        if (getIntent().hasExtra(PARAMS_MONEY)) {
            mMaxMoney = getIntent().getFloatExtra(PARAMS_MONEY, 0);
        }
        if (getIntent().hasExtra(PARAMS_TIP_URL)) {
            mTipUrl = getIntent().getStringExtra(PARAMS_TIP_URL);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_wechat);

        binding.setLanguages(getLanguages());
        // The presenter receives these values once, at construction. Fields reassigned after this
        // line are not seen by it.
        binding.setPresenter(new WithdrawByWechatPresenter(this, mIsBind, mRealName, mMaxMoney, mTipUrl));
        binding.getPresenter().init();

        // a bound account's real name cannot be edited
        if (Boolean.TRUE.equals(mIsBind)) {
            binding.etRealName.setFocusable(false);
            binding.etRealName.setFocusableInTouchMode(false);
        }

    }

    /**
     * Returns the raw text of the input, untrimmed and possibly empty. The three getters below
     * work the same way.
     */
    @Override
    public String getSafeCode() {
        return binding.etSafeCode.getText().toString();
    }

    @Override
    public String getMoney() {
        return binding.etMoney.getText().toString();
    }

    @Override
    public String getRealName() {
        return binding.etRealName.getText().toString();
    }

}
