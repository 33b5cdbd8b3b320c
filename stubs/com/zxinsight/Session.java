// Stand-in for the MagicWindow SDK (not served here): its session tracking, plain.
package com.zxinsight;

import android.content.Context;

public final class Session {
    private Session() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
