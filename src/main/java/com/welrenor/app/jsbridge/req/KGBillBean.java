/*
 * Carries one integer page parameter; type_id reads 0 when not supplied.
 */
package com.welrenor.app.jsbridge.req;

public class KGBillBean {
    public int type_id;             //页面参数
}
