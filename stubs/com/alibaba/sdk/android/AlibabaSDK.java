// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here; Taobao trade can't be had):
// plain. It starts at once; its services bind web views and show trades, and every trade ends
// through the cashier, which answers unpaid (onFailure UNPAID); a test may set another.
package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.WebViewService;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

import java.util.HashMap;
import java.util.Map;

public final class AlibabaSDK {
    /** The code of a trade left unpaid. */
    public static final int UNPAID = 1;

    /** How a shown trade ends: order is the page, URL or order items shown. */
    public interface Cashier {
        void settle(Object order, TradeProcessCallback callback);
    }

    public static Cashier cashier = new Cashier() {
        @Override
        public void settle(Object order, TradeProcessCallback callback) {
            callback.onFailure(UNPAID, "未支付");
        }
    };

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(ItemService.class, new ItemService());
        SERVICES.put(TradeService.class, new TradeService());
        SERVICES.put(WebViewService.class, new WebViewService());
    }

    private AlibabaSDK() {
    }

    public static void turnOnDebug() {
    }

    public static void asyncInit(Context context, InitResultCallback callback) {
        callback.onSuccess();
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
