/*
 * Holds the pages for a ViewPager in two lists that addFragment grows together, so the same
 * position gives both the fragment and its TabEntity. getItem and getCount read the fragments, and
 * getPageTitle reads the title of the matching entity.
 */
package com.welrenor.app.pingou.module.pintuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrenor.app.model.base.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class PGMyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<TabEntity> list = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public PGMyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists are appended in one step so that each index stays matched across them.
     */
    public void addFragment(Fragment fragment, TabEntity bean) {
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

    public TabEntity getBean(int pos) {
        return list.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title from the entity at the same index, so this only works when the page was
        // added through addFragment.
        return list.get(position).getTitle();
    }
}
