/*
 * Groups three strings, title, content and btnOkText, each null until assigned.
 */
package com.welrenor.app.main.module.webview.jsbridge.req;

public class KGDialogBean {
    public String title;
    public String content;
    public String btnOkText;
}
