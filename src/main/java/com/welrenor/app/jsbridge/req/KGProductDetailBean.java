/*
 * Product page ids; plan_id and pintuan_id read 0 when not supplied.
 */
package com.welrenor.app.jsbridge.req;

/**
 * 跳转到商品详情页面的参数
 */

public class KGProductDetailBean {
    public int plan_id;                 //最终计划ID
    public String plan_type;            //计划类型
    public int pintuan_id;              //拼团ID
}
