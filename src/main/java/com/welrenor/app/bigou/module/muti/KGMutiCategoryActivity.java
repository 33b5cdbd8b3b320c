package com.welrenor.app.bigou.module.muti;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.bigou.R;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.base.util.FragmentUtils;

/**
 * Opened through either route; parameters are read from intent extras as strings.
 */
@Route({"welrenor://KGMultiCategoryVC",
        "http://welrenor.com/KGMultiCategoryVC"})
public class KGMutiCategoryActivity extends BaseActivity {

    private static final String PARAMS_CHANGE_TITLE = "changetitle";
    private static final String PARAMS_EXPARAMS = "exparams";

    private int changeTitle;
    private String exparams;

    private MutiCategoryFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.bg_activity_muti_category;
    }

    @Override
    protected void initData() {
        exparams = getIntent().getStringExtra(PARAMS_EXPARAMS);
        // A missing or non-numeric changetitle throws NumberFormatException here, and the activity
        // does not start.
        changeTitle = Integer.valueOf(getIntent().getStringExtra(PARAMS_CHANGE_TITLE));
        fragment = MutiCategoryFragment.newInstance(exparams, changeTitle);
    }

    @Override
    protected void initListener() {
        // Adds the fragment that initData created; this relies on initData running first.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
