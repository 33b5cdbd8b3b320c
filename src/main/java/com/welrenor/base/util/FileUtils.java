package com.welrenor.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** A folder of that name in the app's external cache if storage is mounted, else in its cache. */
    public static File getDiskCacheDir(String uniqueName) {
        Context context = Utils.getApplicationContext();
        File cache = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(cache, uniqueName);
    }
}
