package com.welrenor.app.main;

import com.welrenor.app.common.base.BaseApplication;
import com.welrenor.app.common.extension.kepler.KPLManager;
import com.welrenor.app.common.extension.router.RouterMap;
import com.welrenor.app.common.extension.router.RouterUtils;

public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        KPLManager.init(this);
    }

    /**
     * 回到前台: asks the server for a notice to show (ActionActivity, KGGetNotice).
     */
    @Override
    protected void switchToForeground() {
        RouterUtils.open(this, RouterMap.APP_GET_NOTICE_URL);
    }
}
