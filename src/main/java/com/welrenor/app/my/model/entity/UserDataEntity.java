/*
 * Holds the user id, avatar and mobile as Strings and balance and exchange as floats. The setters
 * for the two floats are overloaded to take either an int or a float.
 */
package com.welrenor.app.my.model.entity;

import java.io.Serializable;

public class UserDataEntity implements Serializable {

    private String user_id;
    private String avatar;
    private float balance;
    private float exchange;
    private String mobile;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public float getBalance() {
        return balance;
    }

    /**
     * An int argument selects this overload and is widened to float. Above 16777216 some ints
     * cannot be stored exactly; for example, 16777217 is stored as 16777216.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public float getExchange() {
        return exchange;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    /**
     * A float argument picks this overload. A double literal such as 1.5 matches neither setter,
     * so it must be written 1.5f or cast.
     */
    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setExchange(float exchange) {
        this.exchange = exchange;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
