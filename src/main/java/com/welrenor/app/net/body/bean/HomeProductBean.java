/*
 * Wraps one list entry that holds a single SalesBean, a list of MiddleClassifyBean or an int flag,
 * depending on which constructor built it. Each one-argument constructor sets only its own field
 * and leaves the others null or 0, so a reader can branch on the field that is set. Passing 0 to
 * the int constructor gives the same state as the no-argument one.
 */
package com.welrenor.app.net.body.bean;

import java.util.List;

public class HomeProductBean {
    private SalesBean salesBean;
    private List<MiddleClassifyBean> middleClassifyBean;
    private int bottom_list_flag;


    /**
     * Leaves both references null and the flag at 0 until the setters fill them.
     */
    public HomeProductBean() {
    }

    public HomeProductBean(SalesBean salesBean) {
        this.salesBean = salesBean;
    }

    public HomeProductBean(List<MiddleClassifyBean> middleClassifyBean) {
        this.middleClassifyBean = middleClassifyBean;
    }

    public HomeProductBean(int bottom_list_flag) {
        this.bottom_list_flag = bottom_list_flag;
    }

    public SalesBean getSalesBean() {
        return salesBean;
    }

    public void setSalesBean(SalesBean salesBean) {
        this.salesBean = salesBean;
    }

    public List<MiddleClassifyBean> getMiddleClassifyBean() {
        return middleClassifyBean;
    }

    public void setMiddleClassifyBean(List<MiddleClassifyBean> middleClassifyBean) {
        this.middleClassifyBean = middleClassifyBean;
    }

    public int getBottom_list_flag() {
        return bottom_list_flag;
    }

    public void setBottom_list_flag(int bottom_list_flag) {
        this.bottom_list_flag = bottom_list_flag;
    }
}
