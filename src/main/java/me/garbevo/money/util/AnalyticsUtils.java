package me.garbevo.money.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The module's page and event statistics, through Umeng analytics.
 */
public class AnalyticsUtils {
    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    /** Umeng's online parameters: their service is not part of the analytics SDK of this build. */
    public static void updateOnlineConfig(Context context) {
    }

    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
        MobclickAgent.setCatchUncaughtExceptions(catchExceptions);
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
