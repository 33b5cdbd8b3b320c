package me.garbevo.money.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Window sizes and scaling of the avatar images.
 */
public class BitmapUtils {
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The bitmap scaled to width x height; keepRatio fits it inside them with its own shape. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height, boolean keepRatio) {
        if (keepRatio) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
