// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): the SDK's own task that shows
// a Taoke order, which the app looks up by this name; it ends through AlibabaSDK's cashier.
package com.alibaba.sdk.android.trade.c.a;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.task.InitWaitTask;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TaokeParams;

import java.util.Map;

public class d extends InitWaitTask {
    private final TradeProcessCallback callback;
    private final OrderItem item;

    public d(Activity activity, TradeProcessCallback callback, OrderItem item, TaokeParams taokeParams,
             String api, Map<String, String> exParams) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void execute() {
        AlibabaSDK.cashier.settle(item, callback);
    }
}
