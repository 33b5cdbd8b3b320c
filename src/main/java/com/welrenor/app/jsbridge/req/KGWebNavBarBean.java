/*
 * Navigation bar settings; the two int flags read 0 when omitted.
 */
package com.welrenor.app.jsbridge.req;

public class KGWebNavBarBean {
    public int navHidden;       //导航栏隐藏标识
    public String navColor;     //导航栏颜色
    public int navBack;         //是否使用webview的后退
}
