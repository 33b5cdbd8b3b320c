// Stand-in for the old WeChat SDK (libammsdk; not served here): a request from WeChat to the app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
