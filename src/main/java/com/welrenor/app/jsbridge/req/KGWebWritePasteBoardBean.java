/*
 * Clipboard write request; toWechat is a boolean that defaults to false.
 */
package com.welrenor.app.jsbridge.req;

public class KGWebWritePasteBoardBean {

    public String content;  //写入剪贴板的文本

    public boolean toWechat;
}
