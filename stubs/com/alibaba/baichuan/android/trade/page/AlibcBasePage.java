// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): a Taobao page, by its address.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    /** The address of the page; null for the pages that only the Taobao app shows. */
    public String getUrl() {
        return null;
    }
}
