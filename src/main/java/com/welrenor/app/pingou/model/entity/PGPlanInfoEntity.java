package com.welrenor.app.pingou.model.entity;

import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.TagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The plan card of a pin-gou detail; its button opens scheme.
 */
public class PGPlanInfoEntity implements Serializable {

    private String image;
    private String title;
    private String subTitle;
    private String price;
    private ButtonEntity button;
    private String scheme;
    private List<TagEntity> tag;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrice() {
        return price;
    }

    public ButtonEntity getButton() {
        return button;
    }

    public String getScheme() {
        return scheme;
    }

    public List<TagEntity> getTag() {
        return tag;
    }
}
