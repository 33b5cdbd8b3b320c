/*
 * Declares two Retrofit endpoints that return Observables of KGSimpleResponse, and Retrofit builds
 * their implementation from these annotations.
 */
package com.welrenor.app.main.net;

import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WelrenorAPI {

    @FormUrlEncoded
    @POST("/v4/pay_order_status")
    Observable<KGSimpleResponse> payOrderStatus(@Field("isv_code") String isv_code, @Field("pay_status") int pay_status, @Field("pay_success") String pay_success, @Field("pay_fail") String pay_fail);

    /**
     * Both values go into the query string, and Retrofit leaves out a query parameter whose value
     * is null.
     */
    @GET("/v4/errorCorrecting")
    Observable<KGSimpleResponse> uploadError(@Query("msg") String msg, @Query("url") String url);

}
