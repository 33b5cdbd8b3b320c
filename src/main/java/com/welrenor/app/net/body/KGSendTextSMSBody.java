/*
 * SMS send reply: a code plus captcha reload and captcha URL values, all strings with getters and
 * setters. code is a String here, so any numeric check needs parsing first.
 */
package com.welrenor.app.net.body;

public class KGSendTextSMSBody extends KGBody {

    private String code;

    private String captcha_reload;

    private String captcha_url;
    
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCaptcha_reload() {
        return captcha_reload;
    }

    public void setCaptcha_reload(String captcha_reload) {
        this.captcha_reload = captcha_reload;
    }

    public String getCaptcha_url() {
        return captcha_url;
    }

    public void setCaptcha_url(String captcha_url) {
        this.captcha_url = captcha_url;
    }


}
