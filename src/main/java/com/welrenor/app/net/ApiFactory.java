package com.welrenor.app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welrenor.app.common.constant.KGConstant;
import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.manager.UserManager;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService on the API host that the debug screen sets, the online host when none is
 * set; a new host takes effect after the app restarts.
 */
public class ApiFactory {
    private static ApiService api;

    public static synchronized ApiService getAPI(Context context) {
        if (api == null) {
            api = retrofit(UserManager.getInstance(context).getApiHost())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }

    static Retrofit.Builder retrofit(String host) {
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(host) ? KGConstant.HOST_ONLINE : host)
                .client(new OkHttpClient.Builder().addInterceptor(new HttpClient.HeaderInterceptor()).build())
                // answers of enqueued calls on the main thread, as on a device
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create());
    }
}
