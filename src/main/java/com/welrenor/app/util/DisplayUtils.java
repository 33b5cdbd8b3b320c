package com.welrenor.app.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.math.BigDecimal;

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
     * An amount without trailing zeros: 19.90 as "19.9", 20.0 as "20".
     */
    public static String subZeroAndDot(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Images cached in memory and on disk.
     */
    public static DisplayImageOptions getImageLoaderDisplayImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * Cached images showing loadingImage until loaded (emptyImage without a uri, failImage when the
     * load fails: 0 for none), their corners rounded by cornerRadius px.
     */
    public static DisplayImageOptions getImageLoaderDisplayImageOptions(int loadingImage, int emptyImage, int failImage,
                                                                        int cornerRadius) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(loadingImage).showImageForEmptyUri(emptyImage).showImageOnFail(failImage)
                .displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
    }

    /**
     * Images cached in memory and on disk, the placeholder shown while loading and on failure.
     */
    public static DisplayImageOptions getImageLoaderDisplayImageOptions(int placeholder) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder).build();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
