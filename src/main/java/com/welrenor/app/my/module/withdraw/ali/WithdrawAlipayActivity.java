/*
 * Hosts the Alipay withdrawal screen in fl_content. The fragment starts a phone check to change
 * the bound account, and this activity handles its result: on success it opens the binding form
 * and closes itself.
 */
package com.welrenor.app.my.module.withdraw.ali;

import android.content.Intent;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGALICashVC", "http://welrenor.com/KGALICashVC"})
public class WithdrawAlipayActivity extends BaseActivity{

    // Request code shared with WithdrawAlipayFragment. The fragment starts the check through
    // getActivity(), so the result arrives here rather than in the fragment.
    public static final int REQUEST_CHANGE_ALIPAY_CODE = 4;

    private WithdrawAlipayFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_withdraw_alipay;
    }

    @Override
    protected void initData() {
        fragment = new WithdrawAlipayFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled check, leaves the withdrawal screen open and
        // unchanged.
        if (requestCode == REQUEST_CHANGE_ALIPAY_CODE && resultCode == RESULT_OK) {
            RouterUtils.open(this, "welrenor://KGALIBindVC?title=更改支付宝");
            finish();
        }
    }
}
