// Stand-in for JPush (not served here; a push service can't be had): plain. An alias is reported
// set at once.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, null);
    }

    public static void setDebugMode(boolean debug) {
    }
}
