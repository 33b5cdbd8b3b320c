package com.welrenor.app.pingou.module.single;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.pingou.R;
import com.welrenor.base.util.FragmentUtils;

/**
 * Reachable through both the welrenor scheme and the http URL. The "exparams" and "changetitle"
 * extras are passed on unchanged to SingleCategoryFragment.
 */
@Route({"welrenor://KGSingleCategoryVC", "http://welrenor.com/KGSingleCategoryVC"})
public class KGSingleCategoryActivity extends BaseActivity {
    private static final String PARAMS_EXPARAMS = "exparams";
    private static final String PARAMS_CHANGE_TITLE = "changetitle";

    private String exparams;
    private int changeTitle;
    private SingleCategoryFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.pg_activity_single_category;
    }

    @Override
    protected void initData() {
        exparams = getIntent().getStringExtra(PARAMS_EXPARAMS);
        // The link gives it as text; anything but "1" leaves the activity title alone when tabs are
        // selected.
        changeTitle = "1".equals(getIntent().getStringExtra(PARAMS_CHANGE_TITLE)) ? 1 : 0;

        fragment = SingleCategoryFragment.newInstance(exparams, changeTitle);

    }

    @Override
    protected void initListener() {
        // Relies on initData having already built fragment.
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
