/*
 * Wraps one value of type T given at construction, in a public field.
 */
package com.welrenor.app.main.module.webview.jsbridge.rsp;

public class KGResponseData<T> {
    public T result;

    public KGResponseData(T result) {
        this.result = result;
    }
}
