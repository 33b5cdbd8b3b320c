package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.NoticeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A notice shown on returning to the app; its scheme names the kind (KGTitleNotice, KGProductNotice, KGImageNotice).
 */
public class NoticeBean implements Serializable {

    private int is_close;
    private String scheme;
    private String title;
    private String sub_title;
    private List<String> content;
    private ButtonEntity button;
    private String url;
    private NoticeEntity data;
    private String height;
    private String img;

    public int getIs_close() {
        return is_close;
    }

    public String getScheme() {
        return scheme;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public List<String> getContent() {
        return content;
    }

    public ButtonEntity getButton() {
        return button;
    }

    public String getUrl() {
        return url;
    }

    public NoticeEntity getData() {
        return data;
    }

    public String getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }
}
