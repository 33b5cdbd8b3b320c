package com.welrenor.app.net.body.bean;

/**
 * A classify entry in the middle of the home feed (middle_classify); no screen reads its fields.
 */
public class MiddleClassifyBean {
}
