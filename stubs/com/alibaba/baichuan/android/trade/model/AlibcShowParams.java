// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): how a page opens.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean backToClient) {
    }
}
