/*
 * Wraps one result value so that KGJSResponse serializes it under responseData.result.
 */
package com.welrenor.app.jsbridge.rsp;

public class KGResponseData<T> {
    public T result;

    public KGResponseData(T result) {
        this.result = result;
    }
}
