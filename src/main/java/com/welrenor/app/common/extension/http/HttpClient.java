package com.welrenor.app.common.extension.http;

import com.welrenor.app.common.constant.KGConstant;
import com.welrenor.app.common.extension.http.header.HeaderParams;
import com.welrenor.app.common.storage.KGManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for every module service: Gson answers, RxJava 2 calls, base URL KGConstant.BaseUrl,
 * and the user and device in each request's headers.
 */
public class HttpClient {
    private static volatile HttpClient singleton;

    private final Retrofit retrofit;

    private HttpClient() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(KGConstant.BaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static HttpClient getSingleton() {
        if (singleton == null) {
            synchronized (HttpClient.class) {
                if (singleton == null) {
                    singleton = new HttpClient();
                }
            }
        }
        return singleton;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The same parameters KGWebViewFragment appends to its pages; those not known are left out.
     * The activity generation's ApiFactory sends them too.
     */
    public static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            header(builder, "token", KGManager.getToken());
            header(builder, "user_id", KGManager.getUserID());
            header(builder, "device_id", HeaderParams.getDevice_id());
            header(builder, "uuid", HeaderParams.getUUID());
            header(builder, "app_version", HeaderParams.getApp_version());
            header(builder, "sys_version", HeaderParams.getSys_version());
            header(builder, "channel", HeaderParams.getChannel());
            header(builder, "model", HeaderParams.getModel());
            header(builder, "platform", HeaderParams.getPlatform());
            header(builder, "appkey", HeaderParams.getAppkey());
            return chain.proceed(builder.build());
        }

        private static void header(Request.Builder builder, String name, String value) {
            if (value != null && !value.isEmpty()) {
                builder.header(name, value);
            }
        }
    }
}
