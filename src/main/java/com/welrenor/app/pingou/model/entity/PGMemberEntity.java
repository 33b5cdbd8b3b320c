package com.welrenor.app.pingou.model.entity;

import java.io.Serializable;

/**
 * A member of a pin-gou plan.
 */
public class PGMemberEntity implements Serializable {

    private String avatar;
    private String user_name;
    private String award;
    private String status;
    private String time;

    public String getAvatar() {
        return avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAward() {
        return award;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
