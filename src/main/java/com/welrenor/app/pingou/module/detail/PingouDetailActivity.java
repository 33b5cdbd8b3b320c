package com.welrenor.app.pingou.module.detail;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.pingou.R;
import com.welrenor.base.util.FragmentUtils;

/**
 * 拼购详情: hosts PingouDetailFragment with the plan_id and user_pg of the link.
 */
@Route({"welrenor://KGPGDetailVC", "http://welrenor.com/KGPGDetailVC"})
public class PingouDetailActivity extends BaseActivity {

    private PingouDetailFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.pg_activity_detail;
    }

    @Override
    protected void initData() {
        fragment = PingouDetailFragment.newInstance(getIntent().getStringExtra("plan_id"),
                getIntent().getStringExtra("user_pg"));
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
