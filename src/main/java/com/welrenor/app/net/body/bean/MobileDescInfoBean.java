/*
 * Outer wrapper whose only content is a DescListBean, reached through getDesc_list.
 */
package com.welrenor.app.net.body.bean;

public class MobileDescInfoBean {

    private DescListBean desc_list;

    public DescListBean getDesc_list() {
        return desc_list;
    }
}
