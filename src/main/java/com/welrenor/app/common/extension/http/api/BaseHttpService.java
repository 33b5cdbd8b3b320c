package com.welrenor.app.common.extension.http.api;

import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.response.KGCommonResponse;
import com.welrenor.app.common.extension.http.api.response.KGConfigResponse;
import com.welrenor.app.common.extension.http.api.response.KGNoticeResponse;
import com.welrenor.app.common.extension.http.api.response.KGPushResponse;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.api.response.KGTextSMSResponse;

import io.reactivex.Observable;

/**
 * Shared endpoints, also reached through the module services that extend it.
 */
public class BaseHttpService {
    private static class SingletonHolder {
        private static final BaseAPI API = HttpClient.getSingleton().getService(BaseAPI.class);
    }

    public static Observable<KGConfigResponse> getConfig() {
        return SingletonHolder.API.getConfig();
    }

    public static Observable<KGPushResponse> push(String pushKey) {
        return SingletonHolder.API.push(pushKey);
    }

    public static Observable<KGNoticeResponse> getAD(String ext, String exparams) {
        return SingletonHolder.API.getAD(ext, exparams);
    }

    public static Observable<KGCommonResponse> getProducts(String exparams) {
        return SingletonHolder.API.getProducts(exparams);
    }

    public static Observable<KGTextSMSResponse> sendTextSMS(String captcha, String mobile, String type) {
        return SingletonHolder.API.sendTextSMS(captcha, mobile, type);
    }

    public static Observable<KGTextSMSResponse> sendMyTextSMS() {
        return SingletonHolder.API.sendMyTextSMS();
    }

    public static Observable<KGSimpleResponse> validateCode(String code) {
        return SingletonHolder.API.validateCode(code);
    }

    public static Observable<KGSimpleResponse> logout() {
        return SingletonHolder.API.logout();
    }
}
