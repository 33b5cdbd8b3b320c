// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): an item's detail page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    public String genOpenUrl() {
        return "https://item.taobao.com/item.htm?id=" + itemId;
    }

    @Override
    public String getUrl() {
        return genOpenUrl();
    }
}
