package com.welrenor.app.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's own statistics, recorded as Umeng events.
 */
public class StatisticsAgent {

    /**
     * The app woke up on the given page.
     */
    public static void awake(Context context, String page) {
        MobclickAgent.onEvent(context, "awake", page);
    }
}
