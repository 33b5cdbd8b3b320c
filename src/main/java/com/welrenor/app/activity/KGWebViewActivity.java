/*
 * Hosts one WebViewFragment in a full-screen container and passes it the launching intent's extras
 * unchanged as its arguments. The page options are also copied into fields, each keeping its
 * default when the matching extra is absent. Key presses and activity results go to the current
 * fragment first. The activity closes itself when a broadcast with the JS bridge close action
 * arrives. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseFragmentActivity;
import com.welrenor.app.fragment.WebViewFragment;
import com.welrenor.app.view.ActivityHost;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity("KGWebViewVC")
public class KGWebViewActivity extends BaseFragmentActivity implements ActivityHost {
    public static final String TAG = KGWebViewActivity.class.getSimpleName();

    private FragmentManager fm;
    private WebViewFragment mCurrentFragment;

    @QLinkExtra(name = "title")
    private String mTitle;

    @QLinkExtra(name = "url")
    private String mUrl;

    @QLinkExtra(name = "navHidden")
    private int mNavHidden;

    @QLinkExtra(name = "navColor")
    private String mNavColor = "#FFFFFF";

    @QLinkExtra(name = "navBack")
    private int mNavBack = 1;

    @QLinkExtra(name = "isneedlogin")
    private int mIsNeedLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "KGWebViewActivity");

        fm = getSupportFragmentManager();

        // Each extra is read only when present, so the defaults above are not replaced by the
        // getter's fallback values.
        if (getIntent().hasExtra("title")) {
            mTitle = getIntent().getStringExtra("title");
        }

        if (getIntent().hasExtra("url")) {
            mUrl = getIntent().getStringExtra("url");
        }

        if (getIntent().hasExtra("navHidden")) {
            mNavHidden = getIntent().getIntExtra("navHidden", 0);
        }

        if (getIntent().hasExtra("navColor")) {
            mNavColor = getIntent().getStringExtra("navColor");
        }

        if (getIntent().hasExtra("navBack")) {
            mNavBack = getIntent().getIntExtra("navBack", 1);
        }

        if (getIntent().hasExtra("isneedlogin")) {
            mIsNeedLogin = getIntent().getIntExtra("isneedlogin", 0);
        }

        // The layout must be in place before showFragment, because the transaction replaces into
        // R.id.container from this layout.
        DataBindingUtil.setContentView(this, R.layout.activity_webview);

        WebViewFragment fragment = new WebViewFragment();
        // The fragment receives the whole extras bundle, not the fields parsed above, so it reads
        // the same keys itself.
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment);

        registerReceiver(receiver, new IntentFilter("com.welrenor.app.CLOSE_JSBRIDGE"));
    }

    public void showFragment(WebViewFragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);
        // Set before commit, which runs later, so onKeyDown and onActivityResult can reach the
        // fragment even before it is attached.
        mCurrentFragment = fragment;
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    // Closes this page when the JS bridge broadcasts its close action
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.welrenor.app.CLOSE_JSBRIDGE".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true return from the fragment consumes the key; otherwise the activity's default
        // handling runs.
        if (mCurrentFragment.onKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand so the fragment sees results for requests started through
        // this activity.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        // Both ActivityHost methods return this activity.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
