// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): a page shown is a trade that
// ends through AlibabaSDK's cashier.
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;

import java.util.Map;

public class TradeService {
    public void show(Object page, TaokeParams taokeParams, Activity activity, Map<String, String> exParams,
                     TradeProcessCallback callback) {
        AlibabaSDK.cashier.settle(page, callback);
    }
}
