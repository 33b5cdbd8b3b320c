/*
 * Lists the products of one sale event, identified by the sale_id string extra, with the title
 * extra shown in the header. The ProductSalePresenter is started at once and drives loading
 * through the views this activity exposes; onBack just finishes.
 */
package com.welrenor.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityProductSaleBinding;
import com.welrenor.app.view.ProductSaleView;
import com.welrenor.app.presenter.ProductSalePresenter;
import com.welrenor.app.viewgroup.KGEmptyView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value="KGProductEventListVC")
public class ProductSaleActivity extends BaseActivity implements ProductSaleView {
	
	public static final String PARAMS_PLAN_TYPE = "sale_id";
	public static final String PARAMS_TITLE = "title";

	@QLinkExtra(name = PARAMS_TITLE)
	String mTitle;
	@QLinkExtra(name = PARAMS_PLAN_TYPE)
	String planType;

	ActivityProductSaleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without sale_id, onCreate returns before the layout is set, so binding stays null and no
        // presenter exists; the view getters and closeLoadingLayout depend on this branch having
        // been taken.
        if (getIntent().hasExtra(PARAMS_PLAN_TYPE)) {
        	planType = (getIntent().getStringExtra(PARAMS_PLAN_TYPE));
        }else {
			return;
		}
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_sale);
		// A missing title extra yields null, and that is bound as the title.
		mTitle = getIntent().getStringExtra(PARAMS_TITLE);
		binding.setTitle(mTitle);
		binding.setPresenter(new ProductSalePresenter(this , planType));
		binding.getPresenter().start();
		binding.ivBack.setImageResource(R.drawable.icon_product_plan_back);
    }

	@Override
	public void onBack() {
		finish();
	}

	@Override
	public TextView getTvMessage() {
		return binding.tvMessage;
	}

	@Override
	public View getBackTopView() {
		return binding.backTopView;
	}

	@Override
	public KGEmptyView getEmptyView() {
		return binding.emptyView;
	}

	@Override
	public PullToRefreshListView getLvProduct() {
		return binding.lvProduct;
	}

	@Override
	public View getIvBack() {
		return binding.ivBack;
	}

	public void closeLoadingLayout() {
		// Delegates to the presenter created in onCreate.
		binding.getPresenter().hideLoading();
	}
}
