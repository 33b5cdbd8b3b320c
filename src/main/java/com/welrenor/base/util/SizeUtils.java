package com.welrenor.base.util;

public final class SizeUtils {
    private SizeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        float scale = Utils.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
