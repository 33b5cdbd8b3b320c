/*
 * Activity reached by two route URIs that reads exparams and a changetitle flag from its intent.
 * It hosts a MutiCategoryFragment built from those two values in the fl_content container.
 * initData builds the fragment and initListener attaches it, so initData has to run first.
 */
package com.welrenor.app.bigou.module.muti;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.bigou.R;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGMultiCategoryVC",
        "http://welrenor.com/KGMultiCategoryVC"})
public class KGMutiCategoryActivity extends BaseActivity {

    private static final String PARAMS_CHANGE_TITLE = "changetitle";
    private static final String PARAMS_EXPARAMS = "exparams";

    // Holds 1 when the intent asked for a title change, else 0, and is passed to the fragment as
    // an int.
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
        // Anything but "1" (a missing changetitle too) leaves the activity title alone.
        changeTitle = "1".equals(getIntent().getStringExtra(PARAMS_CHANGE_TITLE)) ? 1 : 0;
        fragment = MutiCategoryFragment.newInstance(exparams, changeTitle);
    }

    @Override
    protected void initListener() {
        // Adds the fragment built in initData to the fl_content container.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
