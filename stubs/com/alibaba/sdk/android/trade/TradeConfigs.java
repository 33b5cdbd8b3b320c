// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): its trade defaults, kept.
package com.alibaba.sdk.android.trade;

public final class TradeConfigs {
    public static String defaultItemDetailWebViewType;
    public static String defaultTaokePid;
    public static String defaultISVCode;

    private TradeConfigs() {
    }
}
