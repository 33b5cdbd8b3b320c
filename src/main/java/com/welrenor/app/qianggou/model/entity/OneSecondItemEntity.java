package com.welrenor.app.qianggou.model.entity;

import com.welrenor.app.model.base.bean.ShareBean;
import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.TagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A one-second product; a scheme naming KGShareVC shares it instead of opening.
 */
public class OneSecondItemEntity implements Serializable {

    private String scheme;
    private ShareBean share;
    private String image;
    private int stock_residue;
    private List<TagEntity> tag;
    private List<TagEntity> tag1;
    private String title;
    private String price;
    private String market_price;
    private String start_time;
    private String remarks;
    private ButtonEntity button;

    public String getScheme() {
        return scheme;
    }

    public ShareBean getShare() {
        return share;
    }

    public String getImage() {
        return image;
    }

    public int getStock_residue() {
        return stock_residue;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public List<TagEntity> getTag1() {
        return tag1;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public ButtonEntity getButton() {
        return button;
    }
}
