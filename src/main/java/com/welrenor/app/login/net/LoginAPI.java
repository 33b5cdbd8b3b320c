package com.welrenor.app.login.net;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.login.net.response.KGLoginResponse;
import com.welrenor.app.login.net.response.KGThirdAuthResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登陆
 */
public interface LoginAPI {

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("/v4/login")
    Observable<KGLoginResponse> login(@Field("mobile") String mobile, @Field("verify_code") String validateCode);

    /**
     * 第三方登陆
     */
    @FormUrlEncoded
    @POST("/v4/third/auth")
    Observable<KGThirdAuthResponse> thirdAuth(@Field("third_id") String openId, @Field("third_platform") String thirdPlat);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("/v4/third/bind")
    Observable<KGLoginResponse> bindMobile(@Field("mobile") String mobile, @Field("third_id") String third_id,
                                           @Field("third_platform") String third_platform,
                                           @Field("verify_code") String verify_code);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("/v4/changeMobile")
    Observable<BaseResponse> changeMobile(@Field("mobile") String mobile,
                                          @Field("verify_code") String verify_code);
}
