/*
 * Shows the user's order list, filtered by the type and is_new_spread extras, through an
 * OrderListPresenter held in the data binding. The presenter is created at once but started only
 * once the user is logged in. A failed login closes the screen. The list view, the empty view and
 * the bindView callback are exposed so the presenter can fill the screen.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.ActivityOrderListBinding;
import com.welrenor.app.view.OrderListView;
import com.welrenor.app.net.body.KGGetUserOrderListBody;
import com.welrenor.app.presenter.OrderListPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value = "KGOrderVC")
public class OrderListActivity extends BaseActivity implements OrderListView{
	
	public static final String PARAMS_ORDER_TYPE = "type";
	public static final String PARAMS_IS_NEW_SPREAD = "is_new_spread";
    
    ActivityOrderListBinding binding;
    @QLinkExtra(name = PARAMS_ORDER_TYPE)
    int mOrderType;
     @QLinkExtra(name = PARAMS_IS_NEW_SPREAD)
    int isNewSpread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is read only if present; otherwise the field stays 0.
        if(getIntent().hasExtra(PARAMS_ORDER_TYPE)) {
        	mOrderType = getIntent().getIntExtra(PARAMS_ORDER_TYPE, 0);
        }
        if (getIntent().hasExtra(PARAMS_IS_NEW_SPREAD)){
            isNewSpread=getIntent().getIntExtra(PARAMS_IS_NEW_SPREAD,0);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);
        binding.setLanguages(getLanguages());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is built before the login check, so the layout has it bound even while
        // login is pending.
        binding.setPresenter(new OrderListPresenter(this, mOrderType, isNewSpread));
        if (!isLogin()) {
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int requestCode, Intent data) {
                    // The first callback argument is compared with RESULT_OK; any other value
                    // finishes the activity without loading orders.
                    if (requestCode == RESULT_OK) {
                        binding.getPresenter().start();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            binding.getPresenter().start();
        }
    }

    @Override
    public PullToRefreshListView getListView() {
        return binding.listView;
    }

    @Override
    public View getEmptyView() {
        return binding.emptyView;
    }

	@Override
	public void bindView(KGGetUserOrderListBody body) {
		// Hands the fetched order body to the layout binding, which renders it.
		binding.setOrderListBody(body);
		
	}
}
