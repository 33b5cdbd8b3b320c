package com.welrenor.app.net.body;

/**
 * The user a login answers: its id, token and mobile, and the Alipay account bound to it.
 */
public class KGLoginBody extends KGBody {
    private int user_id;
    private String token;
    private String mobile;
    private Alipay alipay;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public Alipay getAlipay() {
        return alipay;
    }

    public static class Alipay {
        private String account;
        private String real_name;

        public String getAccount() {
            return account;
        }

        public String getReal_name() {
            return real_name;
        }
    }
}
