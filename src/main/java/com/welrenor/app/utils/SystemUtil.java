package com.welrenor.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welrenor.app.KGToast;
import com.welrenor.app.util.DisplayUtils;

import java.io.IOException;

import retrofit2.Response;

public class SystemUtil {

    /**
     * Tells the user that a request failed, with its HTTP status.
     */
    public static void showErrerMessage(Context context, Response<?> response) {
        KGToast.makeText(context, "请求失败(" + response.code() + ")").show();
    }

    /**
     * What to tell the user when a request got no answer.
     */
    public static String getErrerMessage(Throwable t) {
        return t instanceof IOException ? "网络连接失败!" : "请求失败!";
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /**
     * Images cached in memory and on disk, the placeholder shown while loading or when none loads.
     */
    public static DisplayImageOptions getImageLoaderDisplayImageOptions(int placeholder) {
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static void copyStringToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static String subZeroAndDot(float value) {
        return com.welrenor.app.util.DisplayUtils.subZeroAndDot(value);
    }
}
