// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): the affiliate (Taoke) parameters of a trade.
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
