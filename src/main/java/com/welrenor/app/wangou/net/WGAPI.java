package com.welrenor.app.wangou.net;

import com.welrenor.app.wangou.net.response.KGWGInfoResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * 万购Api
 */
public interface WGAPI {

    @GET("/v4/wangou")
    Observable<KGWGInfoResponse> getWGInfo();
}
