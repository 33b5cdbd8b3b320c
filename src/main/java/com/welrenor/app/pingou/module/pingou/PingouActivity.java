/*
 * Routed as "KGPGHomeVC", this activity reads the "exparams" string extra from its intent.
 * initData uses it to build a PingouFragment, and initListener adds that fragment into fl_content,
 * so initData must run first. Toolbar and status bar setup are switched off here, while
 * PingouFragment returns true for both.
 */
package com.welrenor.app.pingou.module.pingou;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.pingou.R;
import com.welrenor.base.util.FragmentUtils;

@Route("KGPGHomeVC")
public class PingouActivity extends BaseActivity {

    private static final String PARAMS_EXPARAMS = "exparams";

    private String exparams;

    private PingouFragment pingouFragment;

    @Override
    protected int bindLayout() {
        return R.layout.pg_activity_pg;
    }

    @Override
    protected boolean isSettingToolbar() {
        return false;
    }
    @Override
    protected boolean isSettingStatusbar() {
        return false;
    }

    @Override
    protected void initData() {
        exparams = getIntent().getStringExtra(PARAMS_EXPARAMS);
        pingouFragment = PingouFragment.newInstance(exparams);
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), pingouFragment, R.id.fl_content);
    }
}
