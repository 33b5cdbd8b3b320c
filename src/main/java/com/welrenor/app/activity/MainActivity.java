/*
 * Hosts the home screen: a bottom tab bar built from the cached server config, and one fragment
 * container that the selected tab fills. Both onCreate and onNewIntent read the index, select_time
 * and sub_index extras and rebuild the tabs through initViews. initViews then simulates a click on
 * the tab at mIndex. onTabClick resolves that tab's scheme URL to a fragment through QLinkRouter,
 * or opens the URL when no fragment matches. Only onCreate also runs jump, which opens a
 * configured URL inside a time window.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.app.R;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.base.BaseFragmentActivity;
import com.welrenor.app.common.AppInfoHelper;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.databinding.ActivityMainBinding;
import com.welrenor.app.utils.UrlUtils;
import com.welrenor.app.view.MainView;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.app.net.body.bean.AppTabsBean;
import com.welrenor.app.viewgroup.KGTabRadio;
import com.welrenor.app.viewgroup.OnTabClickListener;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;
import com.zxinsight.MLink;

@QLinkActivity(value={"KGHome","KGTabJump"})
public class MainActivity extends BaseFragmentActivity
		implements MainView, OnTabClickListener {
	
	private static final String TAG = MainActivity.class.getSimpleName();
	private static final String PARAMS_INDEX = "index";
	private static final String PARAMS_SELECT_TIME = "select_time";
	private static final String PARAMS_SUB_INDEX = "sub_index";

	private ActivityMainBinding binding;
	private FragmentManager fm;
	// The fragment last passed to showFragment; activity results are forwarded to it and to no
	// other fragment.
	private Fragment mCurrentFragment = null;
	@QLinkExtra(name = PARAMS_INDEX)
	private int mIndex = 0 ;
	@QLinkExtra(name = PARAMS_SELECT_TIME)
	private int mSelectTime = 0;
	@QLinkExtra(name = PARAMS_SUB_INDEX)
	private int mSubIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		fm = getSupportFragmentManager();
		
		MLink.getInstance(this).deferredRouter();
		initViews(getIntent());
		jump();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d(TAG, "onNewIntent");
		// Replacing the stored intent makes later getIntent calls see the new extras; jump is not
		// run again for a new intent.
		setIntent(intent);
		initViews(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mCurrentFragment != null) {
			mCurrentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	// 返回值标识是否显示了新的Fragment
	@Override
	public boolean onTabClick(KGTabRadio view) {
		boolean result = false;
		String url = view.getBean().getSchemeurl();
		// An empty scheme URL does nothing and the method reports false.
		if (!TextUtils.isEmpty(url)) {
			Fragment fragment = QLinkRouter.getInstance().getFragment(url);
			if (fragment == null) {
				// No fragment is registered for this URL, so it goes to the router's openUrl
				// instead, the container is left as it was, and false is returned.
				QLinkRouter.getInstance().openUrl(this, url);
			} else {
				// Arguments are created when absent so the extras below have a bundle to go into.
				if (fragment.getArguments() == null) {
					fragment.setArguments(new Bundle());
				}
				if (mSelectTime > 0) {
					fragment.getArguments().putInt(PARAMS_SELECT_TIME, mSelectTime);
				}
				if (mSubIndex > 0) {
					fragment.getArguments().putInt(PARAMS_SUB_INDEX, mSubIndex);
				}
				showFragment(fragment);
				result = true;
			}
		}
		return result;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.fragment_layout, fragment);
		mCurrentFragment = fragment;
		// commitAllowingStateLoss lets this run without throwing even after the activity state has
		// been saved, for example when a new intent arrives.
		transaction.commitAllowingStateLoss();
	}

	private void initViews(Intent intent) {
		// The guide overlay is touched only for the "ixlefen" app type; other types keep the
		// layout's own visibility.
		if ("ixlefen".equals(AppInfoHelper.getAppType(this))) {
			if (UserManager.getInstance(this).isGuided()) {
				binding.guideLayout.setVisibility(View.VISIBLE);
			} else {
				binding.guideLayout.setVisibility(View.GONE);
			}
		}

		// Each extra overrides the stored value only when present, so a new intent without index
		// keeps the previously selected tab.
		if (intent.hasExtra(PARAMS_INDEX)) {
			mIndex = intent.getIntExtra(PARAMS_INDEX , 0);
			Log.d(TAG, "initViews,PARAMS_INDEX:" + mIndex);
		}
		if (intent.hasExtra(PARAMS_SELECT_TIME)) {
			mSelectTime = intent.getIntExtra(PARAMS_SELECT_TIME , 0);
			Log.d(TAG, "initViews,PARAMS_SELECT_TIME:" + mSelectTime);
		}
		if (intent.hasExtra(PARAMS_SUB_INDEX)) {
			mSubIndex = intent.getIntExtra(PARAMS_SUB_INDEX, 0);
			Log.d(TAG, "initViews,PARAMS_SUB_INDEX:" + mSubIndex);
		}
		KGGetConfigBody body = ConfigManager.getInstance(this).getConfig();
		// Tabs are rebuilt from scratch on every call; with no config or no tabs the bar stays
		// empty and no fragment is shown.
		binding.tabLayout.removeAllViews();
		if (body != null && body.getApp_tabs() != null && body.getApp_tabs().size() > 0) {
			// Width 0 with weight 1, against a weight sum equal to the tab count, gives each tab
			// an equal share; the one params object is shared by all tabs.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			binding.tabLayout.setWeightSum(body.getApp_tabs().size());
			for (int i = 0 ; i < body.getApp_tabs().size() ; i ++) {
				AppTabsBean bean = body.getApp_tabs().get(i);
				KGTabRadio tabRadio = new KGTabRadio(getContext());
				tabRadio.setLayoutParams(params);
				tabRadio.bind(bean , mIndex == i);
				tabRadio.setOnTabClickListener(this);
				binding.tabLayout.addView(tabRadio);
			}
			Log.d(TAG, "initViews,TabIndex:" + mIndex);
			// getChildAt returns null for an out-of-range index, e.g. index 5 with 4 tabs, so no
			// tab is marked or clicked and no fragment is shown for it.
			View view = binding.tabLayout.getChildAt(mIndex);
			if (view instanceof KGTabRadio) {
				onTabClick((KGTabRadio)view);
			}
		}
	}

	public void setGuided(View view) {
		// Clears the guided flag in UserManager and hides the overlay at once.
		UserManager.getInstance(this).setGuided(false);
		binding.guideLayout.setVisibility(View.GONE);
	}
	
	private void jump() {
		KGGetConfigBody body = ConfigManager.getInstance(getContext()).getConfig();
		if (body != null && !TextUtils.isEmpty(body.getJump_url())) {
			// Seconds since the epoch, tested against a half-open window: with start 100 and end
			// 200, 150 opens the URL but 200 does not.
			int current = (int)(System.currentTimeMillis() / 1000);
			Log.d(TAG, "current:" + current);
			if (current >= body.getJump_start_time() && current < body.getJump_end_time()) {
				// The configured URL is decoded with UrlUtils before it is routed.
				QLinkRouter.getInstance().openUrl(this  , UrlUtils.urlDecode(body.getJump_url()));
			}
		}
	}
}
