/*
 * Adds no fields to KGResponse; its sample payload holds status as the string "true".
 */
package com.welrenor.app.net.resp;

public class KGWithdrawWechatResponse extends KGResponse {
    //{"errcode":"0","errmsg":"","payload":{"status":"true"}}
}
