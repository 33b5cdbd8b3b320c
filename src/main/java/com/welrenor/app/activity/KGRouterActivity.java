/*
 * Pass-through screen: hands the URI it was launched with to UrlRouter and finishes at once, while
 * reporting pause and resume to the analytics agent like the other screens.
 */
package com.welrenor.app.activity;

import android.net.Uri;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.welrenor.app.UrlRouter;

public class KGRouterActivity extends KGBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri =  getIntent().getData();
        UrlRouter.getInstance().open(this, uri);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
