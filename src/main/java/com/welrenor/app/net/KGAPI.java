package com.welrenor.app.net;

import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.resp.KGGetProductListResponse;
import com.welrenor.app.net.resp.KGGetVersionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The first screens' API (Retrofit calls), on the same host as ApiFactory.
 */
public interface KGAPI {

    static KGAPI getAPI() {
        return Holder.API;
    }

    /**
     * 最新版本: its version code, whether the update is forced, the APK's URL
     */
    @GET("/v4/version")
    Call<KGGetVersionResponse> getVersion(@Query("version_code") String versionCode);

    /**
     * 商品列表: a page of the products matching the keyword, in the category or in the sale plan
     * (the parameters left null don't filter)
     */
    @GET("/v4/product_list")
    Call<KGGetProductListResponse> getProductList(@Query("keyword") String keyword, @Query("classify_id") Integer classifyId,
                                                  @Query("sale_id") String saleId, @Query("page") int page);

    final class Holder {
        private static final KGAPI API = ApiFactory.retrofit(UserManager.getInstance(null).getApiHost())
                .build().create(KGAPI.class);
    }
}
