// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): a trade that succeeded.
package com.alibaba.baichuan.trade.biz.context;

import com.alibaba.baichuan.trade.biz.alipay.AliPayResult;

public class AlibcTradeResult {
    public AlibcResultType resultType;
    public AliPayResult payResult;
}
