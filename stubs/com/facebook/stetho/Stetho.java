// Stand-in for Facebook Stetho (not served here), a debug bridge to Chrome DevTools: plain, it
// opens no bridge.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
