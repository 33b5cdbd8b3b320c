/*
 * Routed screen for withdrawing to WeChat, reachable through either registered URI. It only hosts
 * WithdrawWXFragment, which is created in initData and added to the fl_content container in
 * initListener, so creation must come first.
 */
package com.welrenor.app.my.module.withdraw.wx;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGWXCashVC","http://welrenor.com/KGWXCashVC"})
public class WithdrawWXActivity extends BaseActivity {
    private WithdrawWXFragment fragment;

    @Override
    protected void initData() {
        fragment = new WithdrawWXFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
    @Override
    protected int bindLayout() {
        return R.layout.my_activity_withdraw_wx;
    }

}
