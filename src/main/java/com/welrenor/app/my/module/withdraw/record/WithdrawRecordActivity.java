/*
 * Hosts the withdrawal record list: initData creates a WithdrawRecordFragment and initListener
 * adds it into fl_content, so initData has to run first.
 */
package com.welrenor.app.my.module.withdraw.record;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGCashRecordListVC", "http://welrenor.com/KGCashRecordListVC"})
public class WithdrawRecordActivity extends BaseActivity {

    private WithdrawRecordFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_withdraw_record;
    }

    @Override
    protected void initData() {
        fragment = new WithdrawRecordFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
