package com.welrenor.base.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the other utils; init runs first in BaseApplication.onCreate.
 */
public final class Utils {
    private static Context context;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (context == null) throw new NullPointerException("u should init first");
        return context;
    }
}
