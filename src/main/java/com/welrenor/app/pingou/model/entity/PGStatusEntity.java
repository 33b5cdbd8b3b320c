package com.welrenor.app.pingou.model.entity;

import com.welrenor.app.model.base.entity.ButtonEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's pin-gou status: with second > 0 it is being worked out for that many seconds, else
 * the button opens scheme.
 */
public class PGStatusEntity implements Serializable {

    private String title;
    private String award;
    private ButtonEntity button;
    private int second;
    private int status;
    private String scheme;
    private String subtitle;
    private List<LinkEntity> link;

    public String getTitle() {
        return title;
    }

    public String getAward() {
        return award;
    }

    public ButtonEntity getButton() {
        return button;
    }

    public int getSecond() {
        return second;
    }

    public int getStatus() {
        return status;
    }

    public String getScheme() {
        return scheme;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<LinkEntity> getLink() {
        return link;
    }
}
