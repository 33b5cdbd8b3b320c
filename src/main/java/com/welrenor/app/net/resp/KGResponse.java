package com.welrenor.app.net.resp;

import java.io.Serializable;

/**
 * Base for the responses here. A subclass payload that is not Serializable cannot be
 * Java-serialized while it is set.
 */
public class KGResponse implements Serializable {

    private static final String STATUS_SUCCEED = "ok";

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A missing status is not success. The comparison with "ok" is exact and case-sensitive, so "OK" does
     * not count as success.
     */
    public boolean IsSucceed() {
        return STATUS_SUCCEED.equals(status);
    }
}
