package com.welrenor.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CleanUtils {
    private CleanUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Deletes the WebView databases and cache of the app. */
    public static boolean cleanWebviewCache(Context context) {
        boolean cleaned = context.deleteDatabase("webview.db") | context.deleteDatabase("webviewCache.db");
        return deleteFilesIn(new File(context.getCacheDir(), "webviewCache")) || cleaned;
    }

    /** Deletes the files of the app's external cache, when storage is mounted. */
    public static boolean cleanExternalCache() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteFilesIn(Utils.getApplicationContext().getExternalCacheDir());
    }

    private static boolean deleteFilesIn(File dir) {
        if (dir == null || !dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) deleteFilesIn(file);
                file.delete();
            }
        }
        return true;
    }
}
