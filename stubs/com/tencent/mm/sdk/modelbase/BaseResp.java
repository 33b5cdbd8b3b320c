// Stand-in for the old WeChat SDK (libammsdk; not served here): WeChat's answer to a request of
// the app (type 5 is a payment), with its result code (0 done, -1 failed, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
