/*
 * Feeds a ViewPager from two parallel lists. Each addFragment call appends a page fragment and its
 * tab entity at the same index, so getItem, getBean and getTabView read matching entries for one
 * position. getCount follows the fragment list, and each tab view comes from the entity at that
 * index.
 */
package com.welrenor.app.pingou.module.pingou.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.welrenor.app.pingou.model.entity.PGTopTabEntity;
import com.welrenor.app.pingou.view.KGPGTopTabView;

import java.util.ArrayList;
import java.util.List;

public class PGFragmentPagerAdapter extends FragmentStatePagerAdapter {


    private List<PGTopTabEntity> list = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    public PGFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, PGTopTabEntity bean) {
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

    public PGTopTabEntity getBean(int pos) {
        return list.get(pos);
    }

    /**
     * Builds a new KGPGTopTabView on every call. A position outside 0 to getCount() - 1 throws
     * from the list.
     */
    public View getTabView(Context context, int position) {
        KGPGTopTabView topTabView = new KGPGTopTabView(context);
        topTabView.bind(list.get(position));
        return topTabView;
    }
}
