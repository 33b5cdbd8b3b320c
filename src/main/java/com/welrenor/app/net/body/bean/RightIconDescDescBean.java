package com.welrenor.app.net.body.bean;

/**
 * A note beside a group item's icon; no screen reads its fields.
 */
public class RightIconDescDescBean {
}
