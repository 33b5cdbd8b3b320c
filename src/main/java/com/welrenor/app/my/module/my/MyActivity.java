/*
 * Hosts MyFragment. initData reads the exparams string extra from the launching intent and builds
 * the fragment with it, and initListener adds that fragment to fl_content. Toolbar and status-bar
 * setup are turned off here, while MyFragment turns both on for itself.
 */
package com.welrenor.app.my.module.my;

import android.content.Intent;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

/**
 * 我的-Activity
 */
@Route({
        "KGMyVC",
})
public class MyActivity extends BaseActivity {
    private static final String PARAMS_EXPARAMS = "exparams";  // 扩展参数
    private String exparams;

    private MyFragment myFragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_my;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra yields null, which newInstance stores unchanged.
        exparams = intent.getStringExtra(PARAMS_EXPARAMS);
        myFragment = MyFragment.newInstance(exparams);
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), myFragment, R.id.fl_content);
    }

    @Override
    protected boolean isSettingToolbar() {
        return false;
    }

    @Override
    protected boolean isSettingStatusbar() {
        return false;
    }

}
