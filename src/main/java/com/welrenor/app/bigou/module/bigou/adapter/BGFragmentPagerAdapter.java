package com.welrenor.app.bigou.module.bigou.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.welrenor.app.bigou.model.entity.BGTopTabEntity;
import com.welrenor.app.bigou.view.KGBGTopTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * The category pages, each with its tab entity by index.
 */
public class BGFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<BGTopTabEntity> list = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public BGFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, BGTopTabEntity bean) {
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

    public BGTopTabEntity getBean(int position) {
        return list.get(position);
    }

    public View getTabView(Context context, int position) {
        KGBGTopTabView view = new KGBGTopTabView(context);
        view.bind(list.get(position));
        return view;
    }
}
