/*
 * Router-reachable screen that hosts BindPhoneFragment, forwarding the user_id and third_platform
 * intent extras to it as fragment arguments.
 */
package com.welrenor.app.login.module.bindphone;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.login.R;
import com.welrenor.base.util.FragmentUtils;

/**
 * Either route opens this activity, under the custom scheme or the http form.
 */
@Route({"welrenor://KGBindMobileVC", "http://welrenor.com/KGBindMobileVC"})
public class BindPhoneActivity extends BaseActivity {
    private static final String PARAMS_USER_ID = "user_id";
    private static final String PARAMS_THIRD_PLATFORM = "third_platform";
    @Override
    protected int bindLayout() {
        return R.layout.login_activity_bind_phone;
    }

    private BindPhoneFragment bindPhoneFragment;
    private String userId;
    private String thirdPlatform;

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra(PARAMS_USER_ID);
        thirdPlatform = getIntent().getStringExtra(PARAMS_THIRD_PLATFORM);
        bindPhoneFragment = BindPhoneFragment.newInstance(userId,thirdPlatform);
    }

    @Override
    protected void initListener() {
        // Adds the fragment built in initData, so initData must have run first. If the intent
        // lacks the user_id or third_platform extras, the fragment receives null values.
        FragmentUtils.addFragment(getSupportFragmentManager(), bindPhoneFragment, R.id.fl_content);
    }
}
