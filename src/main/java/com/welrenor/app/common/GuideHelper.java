package com.welrenor.app.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welrenor.base.util.SPUtils;

/**
 * The guide is shown once for each version of the app.
 */
public class GuideHelper {
    private static final String KEY = "guide_version";

    private final Context context;

    private GuideHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GuideHelper getInstance(Context context) {
        return new GuideHelper(context);
    }

    public boolean needGuide() {
        return !SPUtils.getInstance().getString(KEY).equals(String.valueOf(versionCode()));
    }

    /**
     * The guide of this version has been shown.
     */
    public void setGuided() {
        SPUtils.getInstance().put(KEY, String.valueOf(versionCode()));
    }

    private int versionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
