package com.welrenor.app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppInfoHelper {
    private static final String META_APP_TYPE = "APP_TYPE";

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
