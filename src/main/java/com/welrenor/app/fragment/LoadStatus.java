package com.welrenor.app.fragment;

/**
 * How a list's load ended: with orders, or with none (or an error).
 */
public enum LoadStatus {
    LOADSUCCESS, LOADFAILD
}
