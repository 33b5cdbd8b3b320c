/*
 * Hosts the phone-verification screen opened through the router: it inflates a container layout,
 * creates a ValidatePhoneFragment in initData and adds that same instance to fl_content in
 * initListener. All verification logic lives in the fragment, and this activity passes activity
 * results straight to its superclass.
 */
package com.welrenor.app.my.module.validate;

import android.content.Intent;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGValidatePhoneVC", "http://shop.example/KGValidatePhoneVC"})
public class ValidatePhoneActivity extends BaseActivity {

    private ValidatePhoneFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_validate_phone;
    }

    @Override
    protected void initData() {
        fragment = new ValidatePhoneFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
