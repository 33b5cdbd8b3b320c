/*
 * Generic server reply envelope holding a status, a message and a typed payload.
 */
package com.welrenor.app.net;

import java.io.Serializable;

public final class KGResponse<T> implements Serializable {

    private static final String STATUS_SUCCEED = "ok";

    private int code;

    private String status;
    private String message;

    private T payload;


    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 判断是否网络请求正常<br>
     *
     */
    public boolean IsSucceed() {
        // Success depends only on status. A null status returns false, and "OK" fails because the
        // match is case-sensitive.
        return STATUS_SUCCEED.equals(status);
    }

    public T getPayload() {
        return payload;
    }
}
