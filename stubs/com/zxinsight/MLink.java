// Stand-in for the MagicWindow mLink SDK (not served here; its deep-link service can't be had):
// plain, the app registers no mLink routes, so there is nothing to route.
package com.zxinsight;

import android.content.Context;
import android.net.Uri;

public final class MLink {
    private static final MLink INSTANCE = new MLink();

    private MLink() {
    }

    public static MLink getInstance(Context context) {
        return INSTANCE;
    }

    public void router(Context context, Uri uri) {
    }

    public void deferredRouter() {
    }

    public void checkYYB() {
    }
}
