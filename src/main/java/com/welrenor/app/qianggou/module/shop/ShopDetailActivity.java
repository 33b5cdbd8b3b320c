/*
 * Screen opened through either router route that shows one shop's details. initData reads the
 * optional "exparams" intent extra and builds a ShopDetailFragment from it, and initListener adds
 * that fragment to fl_content, so initData has to run first or a null fragment would be added.
 */
package com.welrenor.app.qianggou.module.shop;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.qianggou.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGShopDetailVC", "http://app.example/KGShopDetailVC"})
public class ShopDetailActivity extends BaseActivity{

    private static final String PARAMS_EXPARAMS = "exparams";
    private String exparams;

    private ShopDetailFragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.qg_activity_shop_detail;
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which is passed on to the fragment unchanged.
        exparams  = getIntent().getStringExtra(PARAMS_EXPARAMS);
        fragment = ShopDetailFragment.newInstance(exparams);
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
