package com.welrenor.app.net;

import com.welrenor.app.manager.UserManager;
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

    final class Holder {
        private static final KGAPI API = ApiFactory.retrofit(UserManager.getInstance(null).getApiHost())
                .build().create(KGAPI.class);
    }
}
