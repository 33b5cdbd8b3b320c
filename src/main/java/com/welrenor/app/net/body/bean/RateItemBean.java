/*
 * One rating entry: the feedback text and the nick string, each returned unchanged.
 */
package com.welrenor.app.net.body.bean;

public class RateItemBean {

    private String feedback;
    private String nick;

    public String getFeedback() {
        return feedback;
    }

    public String getNick() {
        return nick;
    }
}
