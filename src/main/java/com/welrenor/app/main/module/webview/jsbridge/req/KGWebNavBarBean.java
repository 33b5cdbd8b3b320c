/*
 * Holds two strings and two ints, and the ints read 0 when never set.
 */
package com.welrenor.app.main.module.webview.jsbridge.req;

public class KGWebNavBarBean {
    public String title;//: 导航栏标题
    public String navColor;//: 导航栏颜色
    public int navBack;//: 标识导航返回动作
    public int navHidden;//: 导航栏开关
}
