// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): the orders a payment paid and failed.
package com.alibaba.baichuan.trade.biz.alipay;

import java.util.List;

public class AliPayResult {
    public List<String> paySuccessOrders;
    public List<String> payFailedOrders;
}
