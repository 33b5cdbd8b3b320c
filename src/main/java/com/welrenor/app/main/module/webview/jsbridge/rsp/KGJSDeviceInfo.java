/*
 * Holds nine public string fields in the rsp package, and each one is null until the caller
 * assigns it.
 */
package com.welrenor.app.main.module.webview.jsbridge.rsp;

public class KGJSDeviceInfo {
    public String uuid;
    public String deviceId;
    public String platform;
    public String model;
    public String sysVersion;
    public String appVersion;
    public String appkey;
    public String token;
    public String secret;
}
