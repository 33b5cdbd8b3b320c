package com.welrenor.app.common.extension.http.api;

import com.welrenor.app.common.extension.http.api.response.KGCommonResponse;
import com.welrenor.app.common.extension.http.api.response.KGConfigResponse;
import com.welrenor.app.common.extension.http.api.response.KGNoticeResponse;
import com.welrenor.app.common.extension.http.api.response.KGPushResponse;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.api.response.KGTextSMSResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The endpoints every module shares, reached through BaseHttpService.
 */
public interface BaseAPI {

    /**
     * 应用配置
     */
    @GET("/v4/config")
    Observable<KGConfigResponse> getConfig();

    /**
     * 推送: the link of a push_key
     */
    @GET("/v4/push")
    Observable<KGPushResponse> push(@Query("push_key") String pushKey);

    /**
     * 公告: ext is the clipboard text, exparams the notice's filter
     */
    @GET("/v4/notice")
    Observable<KGNoticeResponse> getAD(@Query("ext") String ext, @Query("exparams") String exparams);

    /**
     * 商品列表: the page of cards that exparams (a JSON object: the list and its page) names
     */
    @GET("/v4/search")
    Observable<KGCommonResponse> getProducts(@Query("exparams") String exparams);

    /**
     * 短信验证码: captcha is what the user typed in the code field, type USER_LOGIN or CHANGE_MOBILE
     */
    @FormUrlEncoded
    @POST("/v4/sendTextSMS")
    Observable<KGTextSMSResponse> sendTextSMS(@Field("captcha") String captcha, @Field("mobile") String mobile,
                                              @Field("type") String type);

    /**
     * 短信验证码 to the logged-in user's own mobile
     */
    @POST("/v4/sendMyTextSMS")
    Observable<KGTextSMSResponse> sendMyTextSMS();

    /**
     * 验证手机: the code sent to the logged-in user's mobile
     */
    @FormUrlEncoded
    @POST("/v4/validateCode")
    Observable<KGSimpleResponse> validateCode(@Field("verify_code") String code);

    /**
     * 退出登录
     */
    @POST("/v4/logout")
    Observable<KGSimpleResponse> logout();
}
