/*
 * Shop target ids; shop_id is an int, while plan_id is a String.
 */
package com.welrenor.app.jsbridge.req;

public class KGShopBean {
    public int shop_id;                     //店铺ID
    public String plan_id;                    //商品最终计划ID
}
