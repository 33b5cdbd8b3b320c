/*
 * Wraps one list of DescFragmentBean; the getter returns the stored list itself, or null when
 * unset.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class DescListBean {

    private List<DescFragmentBean> desc_fragment;

    public List<DescFragmentBean> getDesc_fragment() {
        return desc_fragment;
    }
}
