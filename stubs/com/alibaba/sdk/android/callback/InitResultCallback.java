// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): the answer to its start.
package com.alibaba.sdk.android.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
