package com.welrenor.app.fragment;

public interface LoadStatusListener {
    void loadStatus(LoadStatus loadStatus);
}
