package com.welrenor.app.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welrenor.app.KGToast;

import retrofit2.Response;

public class SystemUtil {

    /**
     * Tells the user that a request failed, with its HTTP status.
     */
    public static void showErrerMessage(Context context, Response<?> response) {
        KGToast.makeText(context, "请求失败(" + response.code() + ")").show();
    }

    /**
     * Images cached in memory and on disk, the placeholder shown while loading or when none loads.
     */
    public static DisplayImageOptions getImageLoaderDisplayImageOptions(int placeholder) {
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisk(true).build();
    }
}
