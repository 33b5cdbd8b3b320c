/*
 * Holds a product detail reply as nested beans for item, price, stock, SKU, seller, shop, share,
 * coupons and descriptions, plus a few plain numbers. All fields are private and read through
 * getters. isCoupons is the one derived value, a quick check for whether any coupon is attached.
 */
package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.net.body.bean.CouponInfoBean;
import com.welrenor.app.net.body.bean.DescInfoBean;
import com.welrenor.app.net.body.bean.ItemBuyInfoBean;
import com.welrenor.app.net.body.bean.ItemInfoBean;
import com.welrenor.app.net.body.bean.WelrenorBean;
import com.welrenor.app.net.body.bean.LocationBean;
import com.welrenor.app.net.body.bean.MobileDescInfoBean;
import com.welrenor.app.net.body.bean.PriceInfoBean;
import com.welrenor.app.net.body.bean.RateInfoBean;
import com.welrenor.app.net.body.bean.SellerInfoBean;
import com.welrenor.app.net.body.bean.ShareBean;
import com.welrenor.app.net.body.bean.ShopBean;
import com.welrenor.app.net.body.bean.SkuInfoBean;
import com.welrenor.app.net.body.bean.StockInfoBean;

import java.util.List;

/**
 * 商品详情实体类
 */
public class KGGetProductDetailBody extends KGBody {


    private float auction_point;
    /**
     * coupon_info is a single bean, separate from the coupons list below.
     */
    private CouponInfoBean coupon_info;
    /**
     * May be null when absent. getCoupons returns it as is, so prefer isCoupons for a presence
     * check.
     */
    private List<CouponBean> coupons;
    private DescInfoBean desc_info;
    /**
     * express_fee and auction_point are floats, so an amount such as 0.1 is held as the nearest
     * float.
     */
    private float express_fee;
    private String freight_payer;    //运费支付方
    private ItemBuyInfoBean item_buy_info;
    private ItemInfoBean item_info;
    private WelrenorBean welrenor;
    private LocationBean location;
    private MobileDescInfoBean mobile_desc_info;
    private PriceInfoBean price_info;
    private RateInfoBean rate_info;
    private SellerInfoBean seller_info;
    private ShareBean share;
    private ShopBean shop;
    private SkuInfoBean sku_info;
    private StockInfoBean stock_info;


    public float getAuction_point() {
        return auction_point;
    }

    public CouponInfoBean getCoupon_info() {
        return coupon_info;
    }

    /**
     * True only for a non-null, non-empty list: null gives false, an empty list gives false, and a
     * list with one coupon gives true. The null test runs first, so size() is never called on
     * null.
     */
    public boolean isCoupons() {
        return coupons != null && coupons.size() > 0;
    }
    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public DescInfoBean getDesc_info() {
        return desc_info;
    }

    public float getExpress_fee() {
        return express_fee;
    }

    public String getFreight_payer() {
        return freight_payer;
    }

    public ItemBuyInfoBean getItem_buy_info() {
        return item_buy_info;
    }

    public ItemInfoBean getItem_info() {
        return item_info;
    }

    public WelrenorBean getWelrenor() {
        return welrenor;
    }

    public LocationBean getLocation() {
        return location;
    }

    public MobileDescInfoBean getMobile_desc_info() {
        return mobile_desc_info;
    }

    public PriceInfoBean getPrice_info() {
        return price_info;
    }

    public RateInfoBean getRate_info() {
        return rate_info;
    }

    public SellerInfoBean getSeller_info() {
        return seller_info;
    }

    public ShareBean getShare() {
        return share;
    }

    public ShopBean getShop() {
        return shop;
    }

    public SkuInfoBean getSku_info() {
        return sku_info;
    }

    public StockInfoBean getStock_info() {
        return stock_info;
    }
}
