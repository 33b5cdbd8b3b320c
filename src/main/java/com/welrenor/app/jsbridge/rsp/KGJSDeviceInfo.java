package com.welrenor.app.jsbridge.rsp;

/**
 * Result type carried in KGJSResponse. Gson writes every non-null field, including secret and
 * token.
 */
public class KGJSDeviceInfo {
    public String deviceId;             //推送ID
    public String model;                //设备型号
    public String platform;             //客户端平台
    public String sysVersion;           //系统版本
    public String appVersion;           //app版本
    public String appkey;               //app key
    public String secret;               //app secret
    public String token;                //用户token
    public String uuid;                 //用户uuid
}
