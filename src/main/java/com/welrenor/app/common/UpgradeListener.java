package com.welrenor.app.common;

public interface UpgradeListener {
    void onUpgradeSucceed();

    void onUpgradeError();
}
