/*
 * Adds no fields to KGResponse; its sample reply carries an empty payload array.
 */
package com.welrenor.app.net.resp;

public class KGWithdrawAlipayResponse extends KGResponse {
    //{"errcode":"0","errmsg":"","payload":[]}
}
