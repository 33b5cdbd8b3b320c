/*
 * Shows the products of one classify_id through a ProductClassifyPresenter that starts as soon as
 * the layout is bound. The activity only exposes its views (product list, empty view, horizontal
 * menu, back-to-top and back button). It also offers small actions such as revealing the top tab
 * bar or finishing, so all loading happens in the presenter.
 */
package com.welrenor.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityProductClassifyBinding;
import com.welrenor.app.gui.KGHorizontalListView;
import com.welrenor.app.view.ProductClassifyView;
import com.welrenor.app.presenter.ProductClassifyPresenter;
import com.welrenor.app.viewgroup.KGEmptyView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value="KGProductCategoryVC")
public class ProductClassifyActivity extends BaseActivity implements ProductClassifyView {

	private static final String PARAMS_PLAN_TYPE = "classify_id";

	@QLinkExtra(name = PARAMS_PLAN_TYPE)
	int mClassifyId;

	ActivityProductClassifyBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra the id stays 0; the fallback 1 applies only when the extra exists but
		// is not an int.
		if (getIntent().hasExtra(PARAMS_PLAN_TYPE)) {
			mClassifyId = getIntent().getIntExtra(PARAMS_PLAN_TYPE, 1);

		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_product_classify);
		binding.setPresenter(new ProductClassifyPresenter(this, mClassifyId));
		binding.getPresenter().start();
		// The back icon is replaced only after the presenter has been started.
		binding.ivBack.setImageResource(R.drawable.icon_product_plan_back);
	}

	@Override
	public void checkClassifyMenu(int classifyId) {

	}

	@Override
	public void onBack() {
		finish();
	}

	@Override
	public KGEmptyView getEmptyView() {
		return binding.emptyView;
	}

	@Override
	public View getBackTopView() {
		return binding.backTopView;
	}

	@Override
	public PullToRefreshListView getLvProduct() {
		return binding.lvProduct;
	}

	@Override
	public KGHorizontalListView getHorizontalView() {
		return binding.horizontalView;
	}

	@Override
	public void showTopTab() {
		// The horizontal menu and the top tab bar are revealed together.
		binding.horizontalView.setVisibility(View.VISIBLE);
		binding.topTab.setVisibility(View.VISIBLE);
	}

	@Override
	public View getIvBack() {
		return binding.ivBack;
	}

	public void closeLoadingLayout() {
		// Delegates to the presenter, so it needs onCreate to have bound one.
		binding.getPresenter().hideLoading();
	}
}
