// Stand-in for Alibaba's ali-auth SDK (not served here; Taobao sign-in can't be had): plain, the
// local sign-in of the AlibcLogin stand-in ends at once, so no activity result is waited for.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public final class CallbackContext {
    private CallbackContext() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
