package com.welrenor.app.model;

/**
 * The shop screen's model: the presenter holds one; the shop itself comes with each answer.
 */
public class ShopModel {
}
