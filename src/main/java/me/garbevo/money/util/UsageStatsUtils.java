package me.garbevo.money.util;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

/**
 * How long a task's app was used, from the system's usage statistics (Android 5.0 on).
 */
public class UsageStatsUtils {
    /** Whether the device has usage statistics that the user can grant. */
    public static boolean hasUsageStatsModel(Context context) {
        return AppUtils.hasLollipop() && new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                .resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** The seconds the app was in the foreground in the daily buckets from startTime's day on. */
    public static int getAppRunningTime(Context context, long startTime, String packageName) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                startTime, System.currentTimeMillis());
        long millis = 0;
        if (stats != null) {
            for (UsageStats stat : stats) {
                if (stat.getPackageName().equals(packageName)) millis += stat.getTotalTimeInForeground();
            }
        }
        return (int) (millis / 1000);
    }
}
