/*
 * Shows the user's own group-purchase list in GroupListByMeFragment, but only to a logged-in user.
 * Otherwise it requests login first, then shows the fragment on RESULT_OK or finishes on any other
 * result. The fragment is created before the login check, so onActivityResult can forward to it
 * even while it is not yet attached.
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
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseFragmentActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.ActivityGroupPinTuanBinding;
import com.welrenor.app.fragment.GroupListByMeFragment;
import com.welrenor.app.view.ActivityHost;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

/**
 * @descrip 我的拼团界面
 */
@QLinkActivity(value = "KGPinGouMyListVC")
public class KGGroupPinTuanActivity extends BaseFragmentActivity implements ActivityHost {

    public static final String TAG = "KGGroupPinTuanActivity";

    private ActivityGroupPinTuanBinding binding;
    GroupListByMeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_group_pintuan);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created before the login branch so that the field is set on both paths before any result
        // is forwarded.
        fragment = new GroupListByMeFragment();
        if (!isLogin()){
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int resultCode, Intent data) {
                    // Any result other than RESULT_OK, such as a cancelled login, closes the
                    // screen instead of showing the list.
                    if (resultCode == RESULT_OK) {
                        showFragment(fragment);
                    }else {
                        finish();
                    }
                }
            });
        }else {
            showFragment(fragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode , resultCode , data);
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
     * Accepts any Fragment and replaces the container's content, taking the container id from the
     * binding instead of a fixed resource id.
     */
    public void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(binding.fragmentContainer.getId() , fragment);
        fragmentTransaction.commit();
    }
}
