/*
 * Hosts one MyPintuanFragment reached through either routed address. initData reads the "exparams"
 * intent extra and passes it into the fragment's arguments, and initListener then adds that
 * fragment into fl_content.
 */
package com.welrenor.app.pingou.module.pintuan;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.pingou.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGPGMyListVC", "http://welrenor.com/KGPGMyListVC"})
public class MyPintuanActivity extends BaseActivity {
    private static final String PARAMS_EXPARAMS = "exparams";


    private MyPintuanFragment fragment;
    private String exparams;

    @Override
    public String getNavTitle() {
        return getString(R.string.pg_activity_my_pintuan);
    }

    @Override
    protected int bindLayout() {
        return R.layout.pg_activity_my_pintuan;
    }

    @Override
    protected void initData() {
        exparams = getIntent().getStringExtra(PARAMS_EXPARAMS);
        fragment = MyPintuanFragment.newInstance(exparams);
    }

    @Override
    protected void initListener() {
        // Relies on initData having run first; otherwise fragment is still null here.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
