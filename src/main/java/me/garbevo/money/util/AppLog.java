package me.garbevo.money.util;

import android.util.Log;

/**
 * The module's log: debug lines only while isDebug (the backdoor page switches it).
 */
public class AppLog {
    public static boolean isDebug = false;

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
