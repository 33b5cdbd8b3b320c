package com.welrenor.app.util;

import android.app.Activity;

import com.welrenor.app.common.extension.statusbar.StatusBarCompat;

public class StatusBarUtil {

    /**
     * Colours the status bar and, with dark, draws its icons dark for a light bar; colorRes is the
     * same colour as a resource.
     */
    public static void myStatusBar(Activity activity, int color, int colorRes, boolean dark) {
        StatusBarCompat.tintStatusBar(activity, color, 0f);
        StatusBarCompat.setStatusBarDarkMode(activity, dark);
    }
}
