/*
 * Hosts a two-tab switcher whose radio buttons swap a waiting-order list and a history-order list
 * into the flMain container through the child fragment manager, picking the starting tab from
 * mShowOrderType.
 */
package com.welrenor.app.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrenor.app.R;

import java.io.Serializable;

/**
 * Allows the constructor that takes a ShowOrderType; when the system recreates the fragment it
 * uses the no-argument constructor, which starts on OrderWait.
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    RadioGroup rgOrderGroup;
    RadioButton rbOrderWait,rbOrderConfirm;

    ShowOrderType mShowOrderType ;
    FragmentManager fm;

    public OrderFragment() {
        mShowOrderType = ShowOrderType.OrderWait;

    }

    public OrderFragment(ShowOrderType type) {
        mShowOrderType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        fm = getChildFragmentManager();

        rgOrderGroup = (RadioGroup)findViewById(R.id.rgOrderGroup);
        rbOrderWait = (RadioButton)findViewById(R.id.rbOrderWait);
        rbOrderConfirm = (RadioButton)findViewById(R.id.rbOrderConfirm);

        // The listener is attached before setChecked, so checking the first tab also fires
        // onCheckedChanged and loads the first child list.
        rgOrderGroup.setOnCheckedChangeListener(this);
        // Any type other than OrderWait selects the history tab.
        if(mShowOrderType == ShowOrderType.OrderWait){
            rbOrderWait.setChecked(true);
        }else {
            rbOrderConfirm.setChecked(true);
        }
    }

    public Fragment mCurrentFragment = null;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId){
            case R.id.rbOrderWait:
                // A fresh child fragment is built on each switch, so its list reloads from page 1.
                showFragment(new OrderByWaitFragment() , false);
                break;
            case R.id.rbOrderConfirm:
                showFragment(new OrderByHistoryFragment() , false);
                break;
        }

    }


    public void showFragment(android.support.v4.app.Fragment f, boolean isCanBack){
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flMain, f);
        // Both tabs pass false, so tab switches are not added to the back stack and Back does not
        // return to the previous tab.
        if (isCanBack)
            ft.addToBackStack(null);
        mCurrentFragment = f;
        ft.commit();
    }

    public enum ShowOrderType implements Serializable{
        OrderWait,
        OrderHistroy
    }

}
