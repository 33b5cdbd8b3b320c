/*
 * Backs a view pager with fragments and their top-tab entities, kept in two parallel lists that
 * addFragment fills pair by pair and clear empties together. The pager asks getItem and getCount,
 * and getTabView builds a tab view bound to the entity at the same index.
 */
package com.welrenor.app.qianggou.module.qiang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.welrenor.app.qianggou.model.entity.QGTopTabEntity;
import com.welrenor.app.qianggou.view.KGQGTopTabView;

import java.util.ArrayList;
import java.util.List;

public class QGFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index i here always matches index i of fragments, because both lists are only changed
     * together.
     */
    private List<QGTopTabEntity> list = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public QGFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void clear() {
        list.clear();
        fragments.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike clear, this does not call notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, QGTopTabEntity bean) {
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

    /**
     * A position outside the added entities throws IndexOutOfBoundsException from the list.
     */
    public View getTabView(Context context, int position) {
        KGQGTopTabView view = new KGQGTopTabView(context);
        view.bind(list.get(position));
        return view;
    }
}
