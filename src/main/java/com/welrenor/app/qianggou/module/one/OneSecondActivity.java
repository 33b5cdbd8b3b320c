/*
 * Routed screen that hosts OneSecondFragment in fl_content of qg_activity_one_second; either
 * listed URI opens it. initData creates the fragment and initListener adds it, so initListener
 * depends on initData having run first.
 */
package com.welrenor.app.qianggou.module.one;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.qianggou.R;
import com.welrenor.base.util.FragmentUtils;

@Route(value={"welrenor://KGYYGVC","http://welrenor.com/KGYYGVC"})
public class OneSecondActivity extends BaseActivity {

    private OneSecondFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.qg_activity_one_second;
    }

    @Override
    protected void initData() {
        fragment = new OneSecondFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }

}
