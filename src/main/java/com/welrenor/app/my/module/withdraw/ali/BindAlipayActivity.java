/*
 * Hosts the Alipay binding form: initData creates a BindAlipayFragment and initListener adds it to
 * the fl_content container of the activity layout, so initData must run first or a null fragment
 * would be added.
 */
package com.welrenor.app.my.module.withdraw.ali;

import android.content.Intent;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

/**
 * Reachable by either route; WithdrawAlipayActivity opens the welrenor form, with a title query,
 * after the phone check.
 */
@Route({"welrenor://KGALIBindVC", "http://welrenor.com/KGALIBindVC"})
public class BindAlipayActivity extends BaseActivity{

    private BindAlipayFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_bind_alipay;
    }

    @Override
    protected void initData() {
        fragment = new BindAlipayFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; this screen acts on no request or result code itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
