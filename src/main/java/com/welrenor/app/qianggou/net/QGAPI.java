/*
 * Retrofit declarations of this module's endpoints, each returning an RxJava Observable of a typed
 * response. The two search methods call the same /v4/search path with the same exparams query and
 * differ only in the response type they parse into. openCart sends form-encoded POST fields, while
 * the rest pass their arguments as GET query parameters.
 */
package com.welrenor.app.qianggou.net;

import com.welrenor.app.qianggou.net.response.KGOneSecondResponse;
import com.welrenor.app.qianggou.net.response.KGQGOpenCartResponse;
import com.welrenor.app.qianggou.net.response.KGQGProductListResponse;
import com.welrenor.app.qianggou.net.response.KGSearchProductListResponse;
import com.welrenor.app.qianggou.net.response.KGShopResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QGAPI {

    @GET("/v4/search")
    Observable<KGQGProductListResponse> getQGProducts(@Query("exparams") String exparams);

    @GET("/v4/search")
    Observable<KGSearchProductListResponse> getSearchProducts(@Query("exparams") String exparams);

    @FormUrlEncoded
    @POST("/v4/buy-product")
    Observable<KGQGOpenCartResponse> openCart(@Field("isneedauth") String isneedauth,
                                              @Field("isneedlogin") String isneedlogin,
                                              @Field("location") String location
    );

    /**
     * In the fragment shown, page starts at 1 and shop_id and plan_id come from the exparams JSON.
     */
    @GET("/v4/shop_detail")
    Observable<KGShopResponse> getShop(@Query("page") int page, @Query("shop_id") String shop_id, @Query("plan_id") String plan_id);

    @GET("/v4/one")
    Observable<KGOneSecondResponse> getOneSecond(@Query("page") int page);
}
