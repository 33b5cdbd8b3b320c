package com.welrenor.app.model.base.bean;

import java.io.Serializable;

/**
 * The logged-in user, as the login answers it and KGManager stores it.
 */
public class LoginBean implements Serializable {

    private String user_id;
    private String token;
    private String mobile;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
