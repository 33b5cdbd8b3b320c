package com.welrenor.app.net.body.bean;

/**
 * A product's plan_type_desc entry; no screen reads its fields.
 */
public class PlanTypeDescBean {
}
