/*
 * Declares no fields, so its instances carry no data beyond their type.
 */
package com.welrenor.app.model.base.bean;

import java.io.Serializable;

public class ProductType10Bean implements Serializable {
}
