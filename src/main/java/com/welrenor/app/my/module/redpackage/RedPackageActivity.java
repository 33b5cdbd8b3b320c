/*
 * Hosts a single RedPackageListFragment in the fl_content container of my_activity_red_package.
 * The fragment is built in initData with a null type, so its list requests carry a null type, and
 * it is added to the container in initListener.
 */
package com.welrenor.app.my.module.redpackage;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

/**
 * The same screen can be opened from both the welrenor scheme and the http URL.
 */
@Route({"welrenor://KGRedPackageHomeVC", "http://welrenor.com/KGRedPackageHomeVC"})
public class RedPackageActivity extends BaseActivity {

    private RedPackageListFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_red_package;
    }

    @Override
    protected void initData() {
          fragment=RedPackageListFragment.newInstance(null);
    }

    @Override
    protected void initListener() {
          FragmentUtils.addFragment(getSupportFragmentManager(),fragment,R.id.fl_content);
    }
}
