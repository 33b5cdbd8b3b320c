package com.welrenor.app.wangou.model.bean;

import com.welrenor.app.wangou.model.entity.ActivityEntity;
import com.welrenor.app.wangou.model.entity.BannerEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The wan-gou home: banners and activity rows.
 */
public class WangouBean implements Serializable {

    private List<BannerEntity> banners;
    private List<ActivityEntity> activities;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public List<ActivityEntity> getActivities() {
        return activities;
    }
}
