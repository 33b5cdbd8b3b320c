// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): a Taobao page (an order's
// page) is a trade that ends through AlibabaSDK's cashier.
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

public class ItemService {
    public void showPage(Activity activity, TradeProcessCallback callback, Object uiSettings, String url) {
        AlibabaSDK.cashier.settle(url, callback);
    }
}
