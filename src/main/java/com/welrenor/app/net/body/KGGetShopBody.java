/*
 * Shop page reply: coupons, shop info and two product lists. herald_product and plan_product use
 * SalesBean, the same item type as the home and search sale lists, so the same item handling
 * serves all of them.
 */
package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.net.body.bean.SalesBean;
import com.welrenor.app.net.body.bean.ShopInfoBean;

import java.util.List;

/**
 * 获取店铺实体类
 */
public class KGGetShopBody extends KGBody
{

    private List<CouponBean> coupons;
    private List<SalesBean> herald_product;
    private List<SalesBean> plan_product;
    private ShopInfoBean shop_info;


    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public List<SalesBean> getHerald_product() {
        return herald_product;
    }

    public List<SalesBean> getPlan_product() {
        return plan_product;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }
}
