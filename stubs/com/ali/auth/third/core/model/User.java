// Stand-in for Alibaba's ali-auth SDK (not served here): the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class User {
    public String openId;
}
