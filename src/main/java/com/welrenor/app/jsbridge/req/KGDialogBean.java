/*
 * Holds the three strings for a simple dialog; any missing one stays null.
 */
package com.welrenor.app.jsbridge.req;

public class KGDialogBean {
    public String title;            //弹框标题
    public String content;          //弹框内容
    public String btnOkText;        //弹框按钮文字
}
