/*
 * Routed activity for "KGWGHomeVC". It reads an optional exparams string extra, wraps it in a
 * WangouFragment and adds that fragment into fl_content.
 */
package com.welrenor.app.wangou.module.wangou;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.wangou.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"KGWGHomeVC"})
public class WangouActivity extends BaseActivity {

    private static final String PARAMS_EXPARAMS = "exparams";

    private String exparams;
    private WangouFragment wangouFragment;

    // Toolbar and status bar are left to WangouFragment, which turns both on.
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
        return R.layout.wg_activity_wg;
    }

    @Override
    protected void initData() {
        // Null when the intent carries no such extra; the value is passed on as it is.
        exparams=getIntent().getStringExtra(PARAMS_EXPARAMS);
        wangouFragment = WangouFragment.newInstance(exparams);
    }

    @Override
    protected void initListener() {
        // Relies on initData having already created wangouFragment.
        FragmentUtils.addFragment(getSupportFragmentManager(), wangouFragment, R.id.fl_content);
    }
}
