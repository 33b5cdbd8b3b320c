/*
 * Static front for the PGAPI endpoints, where all calls share a single lazily created Retrofit
 * service from HttpClient. Most methods pass their arguments straight through. getMyPintuan is the
 * exception: it builds its full URL by joining KGConstant.BaseUrl, a fixed path and a query string
 * that getParams flattens from a JSON string.
 */
package com.welrenor.app.pingou.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrenor.app.common.constant.KGConstant;
import com.welrenor.app.common.extension.gson.GsonUtils;
import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.pingou.net.response.KGMyPintunResponse;
import com.welrenor.app.pingou.net.response.KGPGDetailResponse;
import com.welrenor.app.pingou.net.response.KGPGDetailStatusResponse;
import com.welrenor.app.pingou.net.response.KGPGMemberResponse;
import com.welrenor.app.pingou.net.response.KGPGProductListResponse;
import com.welrenor.base.util.EncodeUtils;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 拼团
 */

public class PGHttpService extends BaseHttpService {
    /**
     * The argument is sent as the "exparams" query value.
     */
    public static Observable<KGPGProductListResponse> getPGProducts(String topTagId) {
        return SingletonHolder.API.getPGProducts(topTagId);
    }

    public static Observable<KGMyPintunResponse> getMyPintuan(int type, String exparams) {
        String url = KGConstant.BaseUrl + "/v4/my/pingou" + getParams(exparams, type);
        return SingletonHolder.API.getMyPintuan(url);
    }

    /**
     * The query starts with page set to the type, followed by one URL-encoded pair for each
     * top-level key of the JSON. Primitive values are sent as their string value, and objects and
     * arrays as their JSON text. For example, exparams {"a":1} with type 2 gives "?page=2&a=1". If
     * str2Obj gives no object, the result is only "?page=2".
     */
    private static String getParams(String exparams, int type) {
        String part = "?page=" + type;
        JsonObject jsonObject = GsonUtils.str2Obj(exparams);
        if (jsonObject != null && jsonObject.entrySet() != null) {
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                JsonElement value = entry.getValue();
                String text = value != null && value.isJsonPrimitive() ? value.getAsString() : String.valueOf(value);
                part += "&" + EncodeUtils.urlEncode(entry.getKey()) + "=" + EncodeUtils.urlEncode(text);
            }
        }
        return part;
    }

    public static Observable<KGPGDetailResponse> getPGDetail(String plan_id, String p_id) {
        return SingletonHolder.API.getPGDetail(plan_id, p_id);
    }

    public static Observable<KGPGDetailStatusResponse> joinService(String exparams) {
        return SingletonHolder.API.joinService(exparams);
    }

    public static Observable<KGPGDetailStatusResponse> getPGDetailStatus(String plan_id, String user_id, int status) {
        return SingletonHolder.API.getPGDetailStatus(plan_id, user_id, status);
    }

    public static Observable<KGPGMemberResponse> getPGMembers(String plan_id, int page) {
        return SingletonHolder.API.getPGMembers(plan_id, page);
    }

    public static Observable<KGSimpleResponse> orderAppeal(String plan_id, String order_id, String tb_order, String remark) {
        return SingletonHolder.API.orderAppeal(plan_id, order_id, tb_order, remark);
    }

    /**
     * The holder class is loaded only on first use, so the service is created lazily, once, and by
     * the class-loading rules of Java.
     */
    private static class SingletonHolder {
        private final static PGAPI API = HttpClient.getSingleton().getService(PGAPI.class);
    }
}
