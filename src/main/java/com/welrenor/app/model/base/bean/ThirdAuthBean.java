/*
 * Pairs an int need_mobile_auth flag with a LoginBean user, both set and read through plain
 * accessors with no logic.
 */
package com.welrenor.app.model.base.bean;

import java.io.Serializable;

public class ThirdAuthBean implements Serializable {

    /**
     * Reads 0 when never set, and user reads null, so callers see both defaults.
     */
    private int need_mobile_auth;
    private LoginBean user;


    public int getNeed_mobile_auth() {
        return need_mobile_auth;
    }

    public void setNeed_mobile_auth(int need_mobile_auth) {
        this.need_mobile_auth = need_mobile_auth;
    }

    public LoginBean getUser() {
        return user;
    }

    public void setUser(LoginBean user) {
        this.user = user;
    }

}
