package com.welrenor.app.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.b.a.b_2;
import com.welrenor.app.KGApplication;
import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.data.UserManager;
import com.welrenor.app.view.LoginHost;

public class BaseFragment extends Fragment implements LoginHost {

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(UserManager.getInstance(getContext()).getToken());
    }

    private LoginResultListener mLoginResult;

    @Override
    public void requestLogin(LoginResultListener listener) {
        mLoginResult = listener;
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (mLoginResult != null) {
                mLoginResult.onLoginSucceed(resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2 refWatcher = KGApplication.getRefWatcher(getActivity());
        if (refWatcher != null) {
            refWatcher.a(this);
        }
    }
}
