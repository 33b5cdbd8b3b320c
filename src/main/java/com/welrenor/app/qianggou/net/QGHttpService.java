/*
 * Static entry point over QGAPI: each method forwards to a single Retrofit service held in a
 * nested holder class. The JVM initializes that holder, and so calls
 * HttpClient.getSingleton().getService, only on first access and only once, without explicit
 * locking. The returned Observables are cold, so nothing is sent until a caller subscribes, and
 * the caller chooses the threads, as ShopDetailFragment does with RxSchedulers.
 */
package com.welrenor.app.qianggou.net;

import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.qianggou.net.response.KGOneSecondResponse;
import com.welrenor.app.qianggou.net.response.KGQGOpenCartResponse;
import com.welrenor.app.qianggou.net.response.KGQGProductListResponse;
import com.welrenor.app.qianggou.net.response.KGSearchProductListResponse;
import com.welrenor.app.qianggou.net.response.KGShopResponse;

import io.reactivex.Observable;

public class QGHttpService extends BaseHttpService{


    public static Observable<KGQGProductListResponse> getQGProducts(String exparams) {
        return SingletonHolder.API.getQGProducts(exparams);
    }

    public static Observable<KGSearchProductListResponse> getSearchProducts(String exparams) {
        return SingletonHolder.API.getSearchProducts(exparams);
    }


    public static Observable<KGQGOpenCartResponse> openCart() {
        // The three form fields are fixed to "1", "1" and "CART", so callers cannot vary them.
        return SingletonHolder.API.openCart("1", "1", "CART");
    }

    public static Observable<KGShopResponse> getShop(int page, String shop_id, String plan_id){
        return SingletonHolder.API.getShop(page, shop_id, plan_id);
    }

    public static Observable<KGOneSecondResponse> getOneSecond(int page){
        return SingletonHolder.API.getOneSecond(page);
    }

    private static class SingletonHolder {
        private static final QGAPI API = HttpClient.getSingleton().getService(QGAPI.class);
    }
}
