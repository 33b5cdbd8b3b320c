package com.welrenor.app.common;

import android.content.Context;

import com.welrenor.app.core.KGUpgrade;

/**
 * Downloads and installs a new APK, through KGUpgrade's download.
 */
public class AppUpgrader extends KGUpgrade {

    public AppUpgrader(Context context) {
        super(context);
    }

    public void setUpgradeListener(final UpgradeListener listener) {
        setListener(new OnUpgradeListener() {
            @Override
            public void OnSucceed() {
                listener.onUpgradeSucceed();
            }

            @Override
            public void OnError() {
                listener.onUpgradeError();
            }
        });
    }

    public void start(String url) {
        downloadApk(url);
    }
}
