/*
 * Hosts the login screen: a routed activity that adds one LoginFragment into its layout's content
 * container.
 */
package com.welrenor.app.login.module.login;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.login.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGLoginVC", "http://shop.example/KGLoginVC"})
public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;

    @Override
    protected int bindLayout() {
        return R.layout.login_activity_login;
    }

    @Override
    protected void initData() {
        loginFragment = new LoginFragment();
    }

    @Override
    protected void initListener() {
        // Depends on initData having created loginFragment first; otherwise a null fragment would
        // be added.
        FragmentUtils.addFragment(getSupportFragmentManager(), loginFragment, R.id.fl_content);
    }
}
