/*
 * Transition settings kept as strings, duration included, so callers must parse them.
 */
package com.welrenor.app.jsbridge.req;

public class KGWebNavbarTransitionBean {
    public String bgColor;      //背景颜色
    public String duration;     //持续时间
}
