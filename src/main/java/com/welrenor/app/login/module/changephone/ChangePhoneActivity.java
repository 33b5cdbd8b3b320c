/*
 * Hosts the change-mobile screen: a routed activity whose layout supplies a content container,
 * into which a single ChangePhoneFragment is added.
 */
package com.welrenor.app.login.module.changephone;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.login.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGEditMobileVC", "http://shop.example/KGEditMobileVC"})
public class ChangePhoneActivity extends BaseActivity {

    private ChangePhoneFragment changePhoneFragment;

    @Override
    protected int bindLayout() {
        return R.layout.login_activity_change_phone;
    }

    @Override
    protected void initData() {
        changePhoneFragment = new ChangePhoneFragment();
    }

    @Override
    protected void initListener() {
        // Relies on initData having already created the fragment; if this ran first, a null
        // fragment would be passed.
        FragmentUtils.addFragment(getSupportFragmentManager(), changePhoneFragment, R.id.fl_content);
    }
}
