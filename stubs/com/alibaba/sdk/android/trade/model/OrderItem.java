// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): one item of an order.
package com.alibaba.sdk.android.trade.model;

public class OrderItem {
    public String itemId;
    public int quantity;
    public String skuId;
}
