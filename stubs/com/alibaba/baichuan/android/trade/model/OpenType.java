// Stand-in for the Alibaba Baichuan trade SDK (not served here; Taobao trade can't be had): in the Taobao app or as an H5 page.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, H5
}
