// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): the promotions (coupons) page
// of an item.
package com.alibaba.sdk.android.trade.page;

public class PromotionsPage {
    public final String type;
    public final String id;

    public PromotionsPage(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
