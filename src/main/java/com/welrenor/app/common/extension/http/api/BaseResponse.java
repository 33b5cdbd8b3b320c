package com.welrenor.app.common.extension.http.api;

/**
 * The server's envelope: status "ok" marks success, message explains a failure, payload holds the
 * answer.
 */
public class BaseResponse<T> {
    public static final String STATUS_OK = "ok";

    private String status;
    private String message;
    private String version;
    private T payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    public T getPayload() {
        return payload;
    }

    public boolean isOk() {
        return STATUS_OK.equals(status);
    }
}
