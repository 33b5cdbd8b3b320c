package com.welrenor.app.net.body.bean;

/**
 * A product's shop_goods entry; no screen reads its fields.
 */
public class ShopGoodsBean {
}
