/*
 * Declares the Retrofit endpoints for group-buy data, each returning an RxJava Observable of its
 * typed response. PGHttpService creates one instance of this interface and wraps each call.
 */
package com.welrenor.app.pingou.net;

import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.pingou.net.response.KGMyPintunResponse;
import com.welrenor.app.pingou.net.response.KGPGDetailResponse;
import com.welrenor.app.pingou.net.response.KGPGDetailStatusResponse;
import com.welrenor.app.pingou.net.response.KGPGMemberResponse;
import com.welrenor.app.pingou.net.response.KGPGProductListResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 拼团Api
 */

public interface PGAPI {
    @GET("/v4/search")
    Observable<KGPGProductListResponse> getPGProducts(@Query("exparams") String exparams);

    /**
     * Takes a complete URL instead of a path, because PGHttpService builds the query string
     * itself.
     */
    @GET
    Observable<KGMyPintunResponse> getMyPintuan(@Url String url);

    @GET("/v5/pingou/detail")
    Observable<KGPGDetailResponse> getPGDetail(@Query("plan_id") String plan_id, @Query("user_pg") String p_id);

    @GET("/v5/pingou/fighting")
    Observable<KGPGDetailStatusResponse> joinService(@Query("exparams") String exparams);

    /**
     * Sent as a form-encoded POST body, with each argument becoming one field.
     */
    @FormUrlEncoded
    @POST("/v4/get_user_pingou_status")
    Observable<KGPGDetailStatusResponse> getPGDetailStatus(@Field("plan_id") String plan_id, @Field("user_id") String user_id, @Field("status") int status);

    @GET("/v4/pingou/attend")
    Observable<KGPGMemberResponse> getPGMembers(@Query("plan_id") String plan_id, @Query("page") int page);

    @FormUrlEncoded
    @POST("/v4/pingou/appeal")
    Observable<KGSimpleResponse> orderAppeal(@Field("plan_id") String plan_id, @Field("order_id") String order_id, @Field("tb_order") String tb_order, @Field("remark") String remark);
}
