package com.welrenor.app.main;

import android.content.Context;

import com.karumi.dexter.Dexter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.welrenor.app.common.base.BaseApplication;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGConfigResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.kepler.KPLManager;
import com.welrenor.app.common.extension.router.RouterMap;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.storage.KGManager;

import me.garbevo.money.App;

public class MainApplication extends BaseApplication {

    private RefWatcher refWatcher;

    /**
     * What the activity generation needs started: permission requests, the image loader, the leak
     * watcher of its fragments; and the money module, which this application hosts.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        KPLManager.init(this);
        Dexter.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        refWatcher = LeakCanary.install(this);
        App.getInstance().init(this);
    }

    public static RefWatcher getRefWatcher(Context context) {
        return ((MainApplication) context.getApplicationContext()).refWatcher;
    }

    /**
     * 回到前台: refreshes the config the modules read, and asks the server for a notice to show
     * (ActionActivity, KGGetNotice).
     */
    @Override
    protected void switchToForeground() {
        BaseHttpService.getConfig()
                .compose(RxSchedulers.<KGConfigResponse>compose())
                .subscribe(new HttpObserver<KGConfigResponse>() {
                    @Override
                    protected void success(KGConfigResponse response) {
                        KGManager.saveConfigInfo(response.getPayload());
                    }
                });
        RouterUtils.open(this, RouterMap.APP_GET_NOTICE_URL);
    }
}
