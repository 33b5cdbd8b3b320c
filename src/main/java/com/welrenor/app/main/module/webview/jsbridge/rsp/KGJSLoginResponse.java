/*
 * Holds five public string fields, and user_id is kept as a string rather than a number.
 */
package com.welrenor.app.main.module.webview.jsbridge.rsp;

public class KGJSLoginResponse {
    public String ali_account;
    public String ali_real_name;
    public String mobile;
    public String token;
    public String user_id;
}
