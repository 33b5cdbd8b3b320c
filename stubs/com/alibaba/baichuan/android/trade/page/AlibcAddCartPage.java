// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): an item put into the cart.
package com.alibaba.baichuan.android.trade.page;

public class AlibcAddCartPage extends AlibcBasePage {
    public AlibcAddCartPage(String itemId) {
    }
}
