/*
 * Runs the search screen by swapping three fragments (classify, history and result list) into
 * their own containers and toggling container and top-bar visibility to match. SearchPresenter,
 * started in onCreate, works through the SearchView methods here. Each showFragment call commits a
 * replace, updates which containers are visible, then picks the top bar by whether history is
 * visible. The soft keyboard is hidden on every top-bar refresh and on destroy.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseFragmentActivity;
import com.welrenor.app.databinding.ActivitySearchBinding;
import com.welrenor.app.fragment.SearchClassifyFragment;
import com.welrenor.app.fragment.SearchHistoryFragment;
import com.welrenor.app.fragment.SearchListFragment;
import com.welrenor.app.view.SearchView;
import com.welrenor.app.presenter.SearchPresenter;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity(value = "KGSearch")
public class SearchActivity extends BaseFragmentActivity implements SearchView {
	
	private ActivitySearchBinding binding;
	private FragmentManager fm;
	/**
	 * Set in onCreate; hiddenSoftInput relies on it being set.
	 */
	private InputMethodManager imm; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		fm = getSupportFragmentManager();
		binding.setPresenter(new SearchPresenter(this));
		binding.getPresenter().start();

	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports page pause and resume to Umeng analytics so session time is tracked.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public EditText getEdtSearch() {
		return binding.edtSearch;
	}

	@Override
	public void setSearchString(String keyword) {
		// The text is set before the list is shown, so the keyword stays in the box when results
		// appear.
		binding.edtSearch.setText(keyword);
		showList();
	}

	@Override
	public void showClassify() {
		// The box is cleared so the classify view starts without a keyword.
		binding.edtSearch.setText("");
		showFragment(new SearchClassifyFragment(), R.id.classify_container);
	}

	@Override
	public void showHistory() {
		showFragment(new SearchHistoryFragment(), R.id.history_container);
	}

	@Override
	public void showList() {
		binding.normalTopView.setVisibility(View.VISIBLE);
		binding.searchingTopView.setVisibility(View.GONE);
		showFragment(new SearchListFragment(), R.id.list_container);		
	}

	@Override
	public boolean isShowList() {
		// Judged only by the list container's visibility, which refrushFrameLayout sets.
		return binding.listContainer.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public void hiddenHistory() {
		// Hiding history also makes refrushTopView switch back to the normal top bar.
		binding.historyContainer.setVisibility(View.GONE);
		refrushTopView();
	}
	
	public void showFragment(Fragment fragment, int contanerId) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(contanerId, fragment);
		// Plain commit throws if called after the activity state is saved, and it runs
		// asynchronously, so the visibility changes below happen before the fragment is attached.
		transaction.commit();
		refrushFrameLayout(fragment);
		refrushTopView();
	}
	
	private void refrushFrameLayout(Fragment fragment) {
		// Classify hides both others; list hides history but leaves classify as it is; history
		// only shows itself and leaves the other containers untouched.
		if (fragment instanceof SearchClassifyFragment) {
			binding.classifyContainer.setVisibility(View.VISIBLE);
			binding.listContainer.setVisibility(View.GONE);
			binding.historyContainer.setVisibility(View.GONE);
		} else if (fragment instanceof SearchListFragment) {
			binding.listContainer.setVisibility(View.VISIBLE);
			binding.historyContainer.setVisibility(View.GONE);
		} else if (fragment instanceof SearchHistoryFragment) {
			binding.historyContainer.setVisibility(View.VISIBLE);
		}
	}
	
	private void refrushTopView() {
		hiddenSoftInput();
		// The searching bar shows exactly while history is visible, e.g. it appears after
		// showHistory and gives way to the normal bar after showList.
		if (binding.historyContainer.getVisibility() == View.VISIBLE) {
			binding.normalTopView.setVisibility(View.GONE);
			binding.searchingTopView.setVisibility(View.VISIBLE);
		} else {
			binding.normalTopView.setVisibility(View.VISIBLE);
			binding.searchingTopView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		hiddenSoftInput();
	}
	
	public void hiddenSoftInput() {
		// Closes the keyboard through the search box's window token; flag 0 asks for no special
		// hide behaviour.
		imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), 0);
	}
}
