package com.welrenor.app.model.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What a share sheet shares, and the share types it offers (session, timeline, weibo, qq, qqzone, copy).
 */
public class ShareBean implements Serializable {

    private String title;
    private String content;
    private String url;
    private String imageURL;
    private List<String> types;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageURL() {
        return imageURL;
    }

    public List<String> getTypes() {
        return types;
    }
}
