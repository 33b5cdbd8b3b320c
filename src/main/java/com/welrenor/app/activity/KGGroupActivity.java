/*
 * Hosts a GroupFragment and passes the optional index extra to it as the "sub_index" argument.
 * Activity results are forwarded to that fragment. getContext and getActivity both return this
 * activity to meet the ActivityHost contract.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseFragmentActivity;
import com.welrenor.app.fragment.GroupFragment;
import com.welrenor.app.view.ActivityHost;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value = "KGGroupPinGouVC")
public class KGGroupActivity extends BaseFragmentActivity implements ActivityHost {

    public static final String PARAMS_INDEX = "index";
    private static final String TAG = KGGroupActivity.class.getSimpleName();

    @QLinkExtra(name = PARAMS_INDEX)
    private int mIndex;
    private GroupFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG , "KGGroupActivity");
        DataBindingUtil.setContentView(this , R.layout.activity_group);

        // When the extra is absent, mIndex keeps its prior value, which for a plain int field
        // starts at 0.
        if (getIntent().hasExtra(PARAMS_INDEX)){
            mIndex = getIntent().getIntExtra(PARAMS_INDEX , 0);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("sub_index", mIndex);
        fragment = new GroupFragment();
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragment is assigned in onCreate, which runs before any result is delivered, so it is
        // set by the time this forwards.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * replace removes whatever the fragment_group container held before and adds the new fragment.
     */
    private void showFragment(GroupFragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_group , fragment);
        fragmentTransaction.commit();
    }
}
