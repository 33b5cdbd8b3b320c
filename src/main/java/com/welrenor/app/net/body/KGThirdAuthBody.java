/*
 * Third-party auth reply: an int saying whether mobile auth is needed, and a user object; both are
 * settable.
 */
package com.welrenor.app.net.body;

/**
 * 第三方授权实体类
 */
public class KGThirdAuthBody extends KGBody{

    private int need_mobile_auth;

    public int getNeed_mobile_auth() {
        return need_mobile_auth;
    }

    public void setNeed_mobile_auth(int need_mobile_auth) {
        this.need_mobile_auth = need_mobile_auth;
    }

    /**
     * Null until it is set or parsed.
     */
    private KGLoginBody user; //用户信息，同登录实体类

    public KGLoginBody getUser() {
        return user;
    }

    public void setUser(KGLoginBody user) {
        this.user = user;
    }
}
