/*
 * Hosts the member-list fragment for one plan, reached through either registered route, and closes
 * itself when no plan ID arrives.
 */
package com.welrenor.app.pingou.module.detail;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.pingou.R;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.FragmentUtils;

/**
 * 查看拼够的所有成员
 */
@Route(value = {"welrenor://KGPGDetailUsersVC", "http://shop.example/KGPGDetailUsersVC"})
public class PingouDetailUsersActivity extends BaseActivity {
    public static final String PARAMS_PLAN_ID = "plan_id";

    private String planId;

    private PingouDetailUsersFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.pg_activity_detail_users;
    }


    @Override
    protected void initData() {

        // An empty or missing plan ID finishes the activity and leaves fragment null.
        planId = getIntent().getStringExtra(PARAMS_PLAN_ID);
        if (EmptyUtils.isEmpty(planId)) {
            finish();
        } else {
            fragment = PingouDetailUsersFragment.newInstance(planId);
        }
    }

    @Override
    protected void initListener() {
        // Returns early while the activity is finishing, the case in which fragment was left null.
        if (isFinishing()) return;
        FragmentUtils.addFragment(getSupportFragmentManager(),
                fragment, R.id.fl_content);
    }
}
