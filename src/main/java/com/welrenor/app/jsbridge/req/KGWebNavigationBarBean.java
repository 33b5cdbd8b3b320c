package com.welrenor.app.jsbridge.req;

/**
 * The bar and each side button are configured separately. Their hidden flags are ints that read as
 * 0 when omitted.
 */
public class KGWebNavigationBarBean {

    public String bgColor;      //背景颜色

    public String titleColor;   //标题的文字颜色

    public String title;        //标题的文字

    public int navBarHidden;    //导航栏的隐藏或显示


    public int navItemLeftHidden;  //导航栏左侧按钮隐藏显示

    public String navItemLeftTitle; //导航栏左侧按钮文字

    public String navItemLeftColor; //导航栏左侧按钮文字颜色

    public String navItemLeftImageUrl; //导航栏左侧按钮图片地址

    public String navItemLeftAction; //导航栏左边部分按钮执行动作


    public int navItemRightHidden;  //导航栏右侧按钮隐藏显示

    public String  navItemRightTitle;   //导航栏右侧按钮文字

    public String navItemRightColor; //导航栏右侧按钮文字颜色

    public String  navItemRightImageUrl; //导航栏右侧按钮图片地址

    public String navItemRightAction; //导航栏右边部分按钮执行动作

    /**
     * Only the right button carries a target URL.
     */
    public String navItemRightUrl;    //导航栏右侧按钮跳转地址

}
