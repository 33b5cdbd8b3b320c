package com.welrenor.app.main;

import android.content.Context;

import com.karumi.dexter.Dexter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.welrenor.app.common.base.BaseApplication;
import com.welrenor.app.common.extension.kepler.KPLManager;
import com.welrenor.app.common.extension.router.RouterMap;
import com.welrenor.app.common.extension.router.RouterUtils;

public class MainApplication extends BaseApplication {

    private RefWatcher refWatcher;

    /**
     * What the activity generation needs started: permission requests, the image loader, the leak
     * watcher of its fragments.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        KPLManager.init(this);
        Dexter.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        refWatcher = LeakCanary.install(this);
    }

    public static RefWatcher getRefWatcher(Context context) {
        return ((MainApplication) context.getApplicationContext()).refWatcher;
    }

    /**
     * 回到前台: asks the server for a notice to show (ActionActivity, KGGetNotice).
     */
    @Override
    protected void switchToForeground() {
        RouterUtils.open(this, RouterMap.APP_GET_NOTICE_URL);
    }
}
