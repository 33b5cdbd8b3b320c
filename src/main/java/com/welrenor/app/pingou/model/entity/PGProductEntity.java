package com.welrenor.app.pingou.model.entity;

import com.welrenor.app.model.base.entity.TagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A plan in my pintuan: it opens scheme.
 */
public class PGProductEntity implements Serializable {

    private String scheme;
    private String image;
    private String title;
    private String creared_at;
    private String award;
    private List<TagEntity> tag;
    private String sub_title;
    private ButtonEntity button;

    public String getScheme() {
        return scheme;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCreared_at() {
        return creared_at;
    }

    public String getAward() {
        return award;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public String getSub_title() {
        return sub_title;
    }

    public ButtonEntity getButton() {
        return button;
    }

    /** A button as the server styles it (#RRGGBB colours). */
    public static class ButtonEntity implements Serializable {
        private String title;
        private String title_color;
        private String border_color;
        private String bg_color;

        public String getTitle() {
            return title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getBorder_color() {
            return border_color;
        }

        public String getBg_color() {
            return bg_color;
        }
    }
}
