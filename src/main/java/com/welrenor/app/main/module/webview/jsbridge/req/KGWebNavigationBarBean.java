/*
 * Holds a bar's title, colors and hidden flag, plus matching settings for a left item and a right
 * item. Only the right item has an extra URL field. The int hidden flags read 0 when unset.
 */
package com.welrenor.app.main.module.webview.jsbridge.req;

public class KGWebNavigationBarBean {

    public String title;//: 导航栏标题
    public String titleColor;//"titleColor": 导航栏颜色,
    public String bgColor;//": 导航栏背景颜色,
    public int navBarHidden;//": 导航栏开关
    public String navItemLeftImageUrl;
    public int navItemLeftHidden;
    public String navItemLeftAction;
    public String navItemLeftColor;
    public String navItemLeftTitle;
    public String navItemRightImageUrl;
    public int navItemRightHidden;
    public String navItemRightAction;
    public String navItemRightColor;
    public String navItemRightTitle;
    public String navItemRightUrl;
}
