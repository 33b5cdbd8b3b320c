package com.welrenor.app.common.extension.http.header;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.welrenor.base.util.SPUtils;
import com.welrenor.base.util.Utils;

import java.util.UUID;

/**
 * The device and app parameters sent with every request and appended to the app's own pages.
 */
public class HeaderParams {
    /** Same key as the pages' appkey parameter. */
    private static final String APP_KEY = "23355322";

    private static Context context() {
        return Utils.getApplicationContext();
    }

    public static String getDevice_id() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A random id made on first use and kept for the install.
     */
    public static synchronized String getUUID() {
        String uuid = SPUtils.getInstance().getString("uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SPUtils.getInstance().put("uuid", uuid);
        }
        return uuid;
    }

    public static String getApp_version() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getSys_version() {
        return Build.VERSION.RELEASE;
    }

    public static String getChannel() {
        return PackerNg.getMarket(context(), "dev");
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getAppkey() {
        return APP_KEY;
    }
}
