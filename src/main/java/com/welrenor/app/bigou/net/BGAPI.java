package com.welrenor.app.bigou.net;

import com.welrenor.app.bigou.net.response.KGBGProductListResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 比购Api
 */
public interface BGAPI {

    @GET("/v4/search")
    Observable<KGBGProductListResponse> getBGProducts(@Query("exparams") String exparams);
}
