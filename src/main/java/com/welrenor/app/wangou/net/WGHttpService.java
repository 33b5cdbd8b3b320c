package com.welrenor.app.wangou.net;

import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.wangou.net.response.KGWGInfoResponse;

import io.reactivex.Observable;

/**
 * 万购
 */
public class WGHttpService extends BaseHttpService {

    public static Observable<KGWGInfoResponse> getWGInfo() {
        return SingletonHolder.API.getWGInfo();
    }

    private static class SingletonHolder {
        private static final WGAPI API = HttpClient.getSingleton().getService(WGAPI.class);
    }
}
