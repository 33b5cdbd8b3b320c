package com.welrenor.base.util;

import android.util.Log;

/**
 * Logs through android.util.Log while the switch is on; the Builder sets the switch and the tag.
 */
public final class LogUtils {
    private static boolean logSwitch = true;
    private static String globalTag = "LogUtils";

    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static class Builder {
        public Builder setLogSwitch(boolean logSwitch) {
            LogUtils.logSwitch = logSwitch;
            return this;
        }

        public Builder setGlobalTag(String tag) {
            LogUtils.globalTag = tag;
            return this;
        }
    }

    public static boolean isLogSwitch() {
        return logSwitch;
    }

    public static void d(Object msg) {
        d(globalTag, msg);
    }

    public static void d(String tag, Object msg) {
        if (logSwitch) Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (logSwitch) Log.e(globalTag, String.valueOf(msg));
    }
}
