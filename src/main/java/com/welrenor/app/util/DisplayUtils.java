package com.welrenor.app.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The number in a text such as a server's size field; 0 when it holds none.
     */
    public static float str2Float(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Images cached in memory and on disk.
     */
    public static DisplayImageOptions getImageLoaderDisplayImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * Images cached in memory and on disk, the placeholder shown while loading or when none loads.
     */
    public static DisplayImageOptions getImageLoaderDisplayImageOptions(int placeholder) {
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisk(true).build();
    }
}
