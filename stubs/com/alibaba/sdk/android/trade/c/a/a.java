// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): the SDK's own task that shows
// an order of items, which the app looks up by this name; it ends through AlibabaSDK's cashier.
package com.alibaba.sdk.android.trade.c.a;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.task.InitWaitTask;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.OrderItem;

import java.util.List;
import java.util.Map;

public class a extends InitWaitTask {
    private final TradeProcessCallback callback;
    private final List<OrderItem> items;

    public a(Activity activity, TradeProcessCallback callback, List<OrderItem> items, Map<String, String> exParams) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void execute() {
        AlibabaSDK.cashier.settle(items, callback);
    }
}
