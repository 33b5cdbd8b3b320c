/*
 * Serves a caller-supplied list of fragments as pager pages, one page per list entry and in list
 * order. destroyItem does not call the base class, so its removal of a page is skipped and a page
 * once created stays attached.
 */
package com.welrenor.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyOrderAdapter extends FragmentPagerAdapter {
	List<Fragment> fragments = null;

	/**
	 * The list is held as given, so getCount and getItem read the caller's list directly.
	 */
	public MyOrderAdapter(FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		this.fragments = fragmentList;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are kept alive; nothing is removed here
		Fragment fragment = (Fragment) object;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((Fragment) object).getView();
	}

}
