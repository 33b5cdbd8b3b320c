/*
 * Forwards static calls to one WelrenorAPI instance obtained from HttpClient's singleton, and both
 * methods return the interface's Observable unchanged.
 */
package com.welrenor.app.main.net;

import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;

import io.reactivex.Observable;

/**
 * Static entry points that forward to one shared WelrenorAPI instance.
 */
public class AppHttpService extends BaseHttpService {
    /**
     * The JVM initializes this holder only once, when a method first reads API, so the service is
     * built lazily and then shared.
     */
    private static class SingletonHolder {
        private static final WelrenorAPI API = HttpClient.getSingleton().getService(WelrenorAPI.class);
    }

    public static Observable<KGSimpleResponse> payOrderStatus(String isvCode, int payStatus, String paySuccess, String payFail) {
        return SingletonHolder.API.payOrderStatus(isvCode, payStatus, paySuccess, payFail);
    }

    public static Observable<KGSimpleResponse> uploadError(String msg, String url) {
        return SingletonHolder.API.uploadError(msg, url);
    }
}
