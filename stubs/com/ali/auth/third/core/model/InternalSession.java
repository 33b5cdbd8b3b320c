// Stand-in for Alibaba's ali-auth SDK (not served here): the session of a Taobao sign-in.
package com.ali.auth.third.core.model;

public class InternalSession {
    public User user;
}
