package me.garbevo.money.util;

import android.app.Activity;

/**
 * The offerwalls of the task pages: ad SDKs, none of which is in this build, so there is nothing
 * to set up.
 */
public class OfferwallUtils {
    public static void initOfferwalls(Activity activity) {
    }
}
