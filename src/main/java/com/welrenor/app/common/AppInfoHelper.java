package com.welrenor.app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.welrenor.app.common.extension.http.header.HeaderParams;

/**
 * Facts about the installed app.
 */
public class AppInfoHelper {
    private static final String META_APP_TYPE = "APP_TYPE";
    private static final AppInfoHelper INSTANCE = new AppInfoHelper();

    public static final String SYSVERSION = HeaderParams.getSys_version();
    public static final String MODEL = HeaderParams.getModel();

    public static AppInfoHelper getInstance(Context context) {
        return INSTANCE;
    }

    public String getDeviceId() {
        return HeaderParams.getDevice_id();
    }

    public String getUuid() {
        return HeaderParams.getUUID();
    }

    public static String getAppVersion(Context context) {
        return HeaderParams.getApp_version();
    }

    public static String getChannel(Context context) {
        return HeaderParams.getChannel();
    }

    /**
     * The brand the package was built for, "welrenor" or "ixlefen": the manifest's APP_TYPE
     * meta-data.
     */
    public static String getAppType(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(META_APP_TYPE);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
