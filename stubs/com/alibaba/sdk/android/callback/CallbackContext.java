// Stand-in for the Alibaba Baichuan SDK v2 (not served here): the activity-result hook of its
// login pages, plain as no page of it is ever open.
package com.alibaba.sdk.android.callback;

import android.content.Intent;

public final class CallbackContext {
    private CallbackContext() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
