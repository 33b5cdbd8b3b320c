/*
 * Hosts the flash-sale home page under the route "KGQGHomeVC" and sets up no toolbar or status bar
 * of its own. initData reads the "exparams" intent extra and builds QianggouFragment from it.
 * initListener then adds that fragment into fl_content.
 */
package com.welrenor.app.qianggou.module.qiang;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.qianggou.R;
import com.welrenor.base.util.FragmentUtils;

/**
 * 描述：QG的Activity类
 */
@Route("KGQGHomeVC")
public class QianggouActivity extends BaseActivity {
    private static final String PARAMS_EXPARAMS = "exparams";

    private String exparams;
    private QianggouFragment qianggouFragment;

    @Override
    protected int bindLayout() {
        return R.layout.qg_activity_qg;
    }

    @Override
    protected boolean isSettingToolbar() {
        return false;
    }

    @Override
    protected boolean isSettingStatusbar(){
        return false;
    }

    @Override
    protected void initData() {
        exparams = getIntent().getStringExtra(PARAMS_EXPARAMS);
        qianggouFragment = QianggouFragment.newInstance(exparams);
    }

    @Override
    protected void initListener() {
        // Depends on initData having run first, since qianggouFragment is created there.
        FragmentUtils.addFragment(getSupportFragmentManager(), qianggouFragment, R.id.fl_content);
    }
}
