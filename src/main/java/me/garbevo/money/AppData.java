package me.garbevo.money;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.io.File;

import me.garbevo.money.api.ApiConfig;
import me.garbevo.money.entity.UserInfoEntity;
import me.garbevo.money.util.DataCacheUtils;
import me.garbevo.money.util.FileUtils;

/**
 * What the module knows of the device, the installed package and its user.
 */
public class AppData {
    public static String resolution;
    public static UserInfoEntity userinfo;

    public static int version_code;
    public static String version_name;
    public static String git_ver_hash;
    public static String master_id;
    public static String channel_id = "";
    public static int signatures;
    public static String android_id;
    public static String ID_IMEI;
    public static String mac;

    public static String DEFAULT_CACHE_PATH;
    public static String DEFAULT_JSON_CACHE_PATH;

    /** Reads the package and the device, the cache folders and the hosts the backdoor chose. */
    static void init(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            version_code = info.versionCode;
            version_name = info.versionName;
            if (info.signatures != null && info.signatures.length > 0) {
                signatures = info.signatures[0].hashCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        DEFAULT_CACHE_PATH = FileUtils.getCachePath(context);
        DEFAULT_JSON_CACHE_PATH = DEFAULT_CACHE_PATH + File.separator + "json";
        new File(DEFAULT_JSON_CACHE_PATH).mkdirs();
        ApiConfig.load(context);
    }

    /** Keeps the user as it is now for the next start. */
    public static void refreshLocalUserInfo(Context context) {
        DataCacheUtils.cacheObject(context, userinfo);
    }
}
