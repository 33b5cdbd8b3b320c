/*
 * Carries three values through plain accessors with no checks: an int captcha status, a captcha
 * URL string and a code string.
 */
package com.welrenor.app.model.base.bean;

import java.io.Serializable;

public class TextSMSBean  implements Serializable {
    /**
     * The status is an int, not a boolean, and reads 0 until set. Nothing here ties it to whether
     * captcha_url is present.
     */
    private int captcha_status;
    private String captcha_url;
    private String code;

    public int getCaptcha_status() {
        return captcha_status;
    }

    public void setCaptcha_status(int captcha_status) {
        this.captcha_status = captcha_status;
    }

    public String getCaptcha_url() {
        return captcha_url;
    }

    public void setCaptcha_url(String captcha_url) {
        this.captcha_url = captcha_url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
