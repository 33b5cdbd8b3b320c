/*
 * Shows a product list for a routed deep link. initData reads the optional "exparams" string from
 * the launching intent and builds a ProductListFragment from it. initListener then adds that
 * fragment to the fl_content container, so it relies on initData having already run.
 */
package com.welrenor.app.main.module.product;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.product.ProductListFragment;
import com.welrenor.app.main.R;
import com.welrenor.base.util.FragmentUtils;

@Route({"welrenor://KGListVC","http://welrenor.com/KGListVC"})
public class KGProductListActivity extends BaseActivity {

    private ProductListFragment fragment;
    private String exparams;
    private static final String PARAMS_EXPARAMS = "exparams";

    @Override
    protected int bindLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initData() {
        // This is null when the intent lacks the extra, and it is handed to newInstance unchanged.
        exparams = getIntent().getStringExtra(PARAMS_EXPARAMS);
        fragment = ProductListFragment.newInstance(exparams);
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
}
