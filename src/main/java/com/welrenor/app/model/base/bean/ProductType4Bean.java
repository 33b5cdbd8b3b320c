package com.welrenor.app.model.base.bean;

import com.welrenor.app.model.base.entity.ImageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部banner: the banner's images and its height in dp.
 */
public class ProductType4Bean implements Serializable {

    private List<ImageEntity> images;
    private String height;

    public List<ImageEntity> getImages() {
        return images;
    }

    public String getHeight() {
        return height;
    }
}
