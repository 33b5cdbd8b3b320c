package com.welrenor.app.viewgroup;

/**
 * A screen that shows the cart badge (its count comes from the binding's cartCount).
 */
public interface BadgeDrawer {
}
