package com.welrenor.app.qianggou.module.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrenor.app.qianggou.model.entity.SearchTopTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search result pages, each with its tab entity by index; a tab's text is its title.
 */
public class SearchFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<SearchTopTabEntity> list = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public SearchFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, SearchTopTabEntity bean) {
        fragments.add(fragment);
        list.add(bean);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }
}
