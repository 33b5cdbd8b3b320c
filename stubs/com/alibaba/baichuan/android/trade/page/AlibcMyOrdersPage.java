// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): the user's orders.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrders) {
    }
}
