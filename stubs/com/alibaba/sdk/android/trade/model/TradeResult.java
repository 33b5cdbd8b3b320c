// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): a paid trade.
package com.alibaba.sdk.android.trade.model;

public class TradeResult {
}
