package me.garbevo.money.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's settings on the device.
 */
public class PrefUtils {
    public static SharedPreferences getAppSharedPreferences(Context context) {
        return context.getSharedPreferences("money", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getAppSharedPreferences(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getAppSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean isCreatedShortCut(Context context) {
        return getAppSharedPreferences(context).getBoolean("shortcut", false);
    }

    public static void updateShortCutStatu(Context context, boolean created) {
        getAppSharedPreferences(context).edit().putBoolean("shortcut", created).apply();
    }
}
