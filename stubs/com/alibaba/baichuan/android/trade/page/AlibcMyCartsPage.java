// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): the user's cart.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
}
