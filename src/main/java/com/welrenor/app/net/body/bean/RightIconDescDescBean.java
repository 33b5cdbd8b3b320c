package com.welrenor.app.net.body.bean;

/**
 * A product's right_icon_desc entry; no screen reads its fields.
 */
public class RightIconDescDescBean {
}
