/*
 * Hosts the withdrawal home screen by adding a WithdrawFragment to fl_content. It also continues
 * the Alipay binding flow: when the phone-verification screen started with request code 3 returns
 * RESULT_OK, it opens the Alipay bind screen.
 */
package com.welrenor.app.my.module.withdraw;

import android.content.Intent;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGCashHometVC", "http://shop.example/KGCashHometVC"})
public class WithdrawActivity extends BaseActivity {

    // Shared with WithdrawFragment, which passes it when opening phone verification. Only this
    // code, together with RESULT_OK, triggers the bind route; other results are ignored here.
    public static final int REQUEST_BIND_ALIPAY_CODE = 3;

    private WithdrawFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_withdraw;
    }

    @Override
    protected void initData() {
        fragment = new WithdrawFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_BIND_ALIPAY_CODE && resultCode == RESULT_OK){
            RouterUtils.open(this, "welrenor://KGALIBindVC");
        }
    }
}
