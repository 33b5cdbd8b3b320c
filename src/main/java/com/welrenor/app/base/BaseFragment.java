/*
 * Fragment counterpart of the base activity's login handling. It uses the same token check and
 * starts LoginActivity with request code 1. Because the fragment itself calls
 * startActivityForResult, the result returns to this fragment's onActivityResult and then to the
 * stored listener. On destroy, the fragment registers itself with the leak watcher when one is
 * available.
 */
package com.welrenor.app.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.main.MainApplication;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.view.LoginHost;
import com.squareup.leakcanary.RefWatcher;

public class BaseFragment extends Fragment implements LoginHost {

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(UserManager.getInstance(getContext()).getToken());
    }

    /**
     * A single slot: a later requestLogin replaces the pending listener.
     */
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
        RefWatcher refWatcher = MainApplication.getRefWatcher(getActivity());
        // getRefWatcher can return null, and the null check skips leak watching in that case.
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }
}
