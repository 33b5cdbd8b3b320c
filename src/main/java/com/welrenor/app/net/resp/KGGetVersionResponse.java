/*
 * Does not extend KGResponse, so it has no status, message or IsSucceed; it only holds version,
 * the force flag and url.
 */
package com.welrenor.app.net.resp;

public class KGGetVersionResponse {

    private String version;
    private boolean force;
    private String url;

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }
}
