/*
 * Exposes the product-list request as a static call returning an RxJava Observable, delegating to
 * a BGAPI service that the nested holder class creates once from the shared HttpClient.
 */
package com.welrenor.app.bigou.net;

import com.welrenor.app.bigou.net.response.KGBGProductListResponse;
import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.BaseHttpService;

import io.reactivex.Observable;

public class BGHttpService extends BaseHttpService {


    public static Observable<KGBGProductListResponse> getBGProducts(String exparams) {
        return SingletonHolder.API.getBGProducts(exparams);
    }


    private static class SingletonHolder {
        /**
         * Built on the first call to getBGProducts, when the JVM initializes this holder class, so
         * the service is created lazily and only once.
         */
        private static final BGAPI API = HttpClient.getSingleton().getService(BGAPI.class);
    }

}
