/*
 * Pairs a text value with a boolean flag that is false unless set.
 */
package com.welrenor.app.main.module.webview.jsbridge.req;

/**
 * @Description : 设置剪切板内容
 */

public class KGWebWritePasteBoardBean {

    public String content;
    public boolean toWechat;
}
