// Stand-in for the Alibaba Baichuan feedback SDK (not served here; its feedback service can't be
// had): plain, it keeps the app's context and key.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;

public final class FeedbackAPI {
    /** The application given to init. */
    public static Context mContext;
    static String appKey;

    private FeedbackAPI() {
    }

    public static void init(Application application, String key) {
        mContext = application;
        appKey = key;
    }
}
