package com.welrenor.app.utils;

import android.content.Context;

import com.welrenor.app.KGToast;

import retrofit2.Response;

public class SystemUtil {

    /**
     * Tells the user that a request failed, with its HTTP status.
     */
    public static void showErrerMessage(Context context, Response<?> response) {
        KGToast.makeText(context, "请求失败(" + response.code() + ")").show();
    }
}
