// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): the Taoke (affiliate) id of an
// order.
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
    public String pid;
}
