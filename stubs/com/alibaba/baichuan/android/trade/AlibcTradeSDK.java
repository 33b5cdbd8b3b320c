// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): plain,
// it reports its start at once; destory releases nothing.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public final class AlibcTradeSDK {
    static Application application;

    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application app, AlibcTradeInitCallback callback) {
        application = app;
        callback.onSuccess();
    }

    public static void destory() {
    }
}
