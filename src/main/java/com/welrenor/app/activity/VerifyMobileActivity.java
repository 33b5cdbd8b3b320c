/*
 * Screen where the user enters a verification code. onCreate takes an optional title from the
 * Intent, binds the layout to the language strings and a VerifyMobilePresenter built with that
 * title, and starts it; onDestroy destroys it. The typed code is exposed to the view interface
 * through getVerifyCode.
 */
package com.welrenor.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityVerifyMobileBinding;
import com.welrenor.app.presenter.VerifyMobilePresenter;
import com.welrenor.app.view.VerifyMobileView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value = "KGVerifyMobile")
public class VerifyMobileActivity extends BaseActivity implements VerifyMobileView {

    public final static String PARAMS_TITLE = "title";
    @QLinkExtra(name = PARAMS_TITLE)
    String mTitle;
    ActivityVerifyMobileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mTitle is overwritten only when the extra is present, so a missing extra leaves the
        // field as it was before onCreate.
        if (getIntent().hasExtra(PARAMS_TITLE)) {
            mTitle = getIntent().getStringExtra(PARAMS_TITLE);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);
        binding.setLanguages(getLanguages());
        binding.setPresenter(new VerifyMobilePresenter(this, mTitle));
        binding.getPresenter().start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.getPresenter().destroy();
    }

    @Override
    public String getVerifyCode() {
        // Returns the raw input text, unvalidated and possibly empty.
        return binding.verifyCodeInput.getText().toString();
    }
}
