/*
 * Hosts the bill list screen. When opened through either routed address, it reads an optional type
 * id from the launching intent and places a BillFragment built with that id into the content
 * container. It leaves the toolbar and status bar to the fragment.
 */
package com.welrenor.app.my.module.bill;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGBillVC","http://welrenor.com/KGBillVC"})
public class BillActivity extends BaseActivity {

    private static final String PARAMS_TYPE_ID = "type_id";

    private String typeID;

    private BillFragment fragment;

    @Override
    protected boolean isSettingToolbar() {
        return false;
    }

    @Override
    protected boolean isSettingStatusbar() {
        return false;
    }

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_bill;
    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the extra is absent, and the fragment then starts with
        // no type filter.
        typeID = getIntent().getStringExtra(PARAMS_TYPE_ID);
        fragment = BillFragment.newInstance(typeID);
    }

    @Override
    protected void initListener() {
        // This uses the fragment built in initData, so initData must run first.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
