// Stand-in for the Alibaba Baichuan trade SDK (not served here): the start callback.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
