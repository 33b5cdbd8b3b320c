/*
 * A pass-through screen: it takes the url extra, hands it to QLinkRouter to open, and finishes at
 * once. Without the extra it simply closes.
 */
package com.welrenor.app.activity;

import android.os.Bundle;

import com.welrenor.app.base.BaseActivity;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value = "KG")
public class KGActivity extends BaseActivity {

    public static final String PARAMS_URL = "url";

    @QLinkExtra(name = PARAMS_URL)
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getIntent().hasExtra(PARAMS_URL)){
            finish();
            return;
        }
        String url = getIntent().getStringExtra(PARAMS_URL);
        QLinkRouter.getInstance().openUrl(getContext() , url);
        finish();
    }
}
