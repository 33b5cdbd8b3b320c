// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): what a trade did.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}
