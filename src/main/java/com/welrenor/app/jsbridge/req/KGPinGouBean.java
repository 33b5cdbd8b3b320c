/*
 * One public string field that callers read directly; it is null when unset.
 */
package com.welrenor.app.jsbridge.req;

public class KGPinGouBean {
    public String pageType;            //拼团页面类型
}
