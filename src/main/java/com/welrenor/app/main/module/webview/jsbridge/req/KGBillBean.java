/*
 * Holds one integer, type_id, which reads 0 until assigned.
 */
package com.welrenor.app.main.module.webview.jsbridge.req;

public class KGBillBean {
    public int type_id;
}
