package com.welrenor.app.viewgroup;

/**
 * What KGSortPage shows: the sale plans or the categories.
 */
public enum SortMode {
    SALEPLAN, CLASSIFY
}
