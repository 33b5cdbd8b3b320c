/*
 * Exposes the login endpoints as static calls that forward their arguments unchanged to one shared
 * Retrofit proxy of LoginAPI. The proxy is built the first time any of these methods runs.
 */
package com.welrenor.app.login.net;

import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.login.net.response.KGLoginResponse;
import com.welrenor.app.login.net.response.KGThirdAuthResponse;

import io.reactivex.Observable;

/**
 * 登陆
 */
public class LoginHttpService extends BaseHttpService {
    /**
     * Holder idiom: the JVM initializes this class, and so creates the proxy, only on first access
     * to API. Class initialization is thread-safe, so no locking is needed here.
     */
    private static class SingletonHolder {
        private static final LoginAPI API = HttpClient.getSingleton().getService(
                LoginAPI.class);
    }

    /**
     * 登陆
     */
    public static Observable<KGLoginResponse> login(String mobile, String validateCode) {
        // The request is not sent here. It travels in the returned Observable, and the caller's
        // subscription and schedulers decide when and on which thread it runs.
        return SingletonHolder.API.login(mobile, validateCode);
    }

    /**
     * 第三方登陆
     */
    public static Observable<KGThirdAuthResponse> thirdAuth(String openId, String thirdPlat) {
        return SingletonHolder.API.thirdAuth(openId, thirdPlat);
    }

    /**
     * 绑定手机
     */
    public static Observable<KGLoginResponse> bindMobile(String mobile, String third_id,
                                                         String third_platform, String verify_code) {
        return SingletonHolder.API.bindMobile(mobile, third_id, third_platform, verify_code);
    }

    /**
     * 更换手机号
     */
    public static Observable<BaseResponse> changeMobile(String mobile, String verify_code) {
        return SingletonHolder.API.changeMobile(mobile, verify_code);
    }
}
