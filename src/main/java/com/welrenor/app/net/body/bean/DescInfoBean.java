package com.welrenor.app.net.body.bean;

/**
 * Part of the product detail that no screen of this generation reads.
 */
public class DescInfoBean {
}
