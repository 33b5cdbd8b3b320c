/*
 * Static parsing helpers that turn server strings into a color, an int or a two-decimal float.
 * Each one logs any parse error and falls back to white or zero instead of throwing.
 */
package com.welrenor.app.common.extension.product;

import android.graphics.Color;

import com.welrenor.base.util.LogUtils;

public class BizHelper {

    //工具类的构造方法通常为private的
    private BizHelper() {
        // Throwing here stops creation through reflection as well as through a normal call.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getColor(String bg_color) {
        int cl = Color.WHITE;
        try {
            // The string is expected without the leading hash, so "ff0000" becomes "#ff0000"
            // (red). A null input gives "#null", which fails to parse and leaves white.
            cl = Color.parseColor("#" + bg_color);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return cl;
    }

    public static int parseInt(String intString) {
        int i = 0;
        try {
            i = Integer.parseInt(intString);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return i;
    }

    public static float parseFloat(String floatString) {
        float f = 0;
        try {
            f = Float.parseFloat(floatString);
            // Rounds to two decimals: 3.14159 becomes round(314.159) = 314, then 3.14. A failed
            // parse keeps 0.
            f = Math.round(f * 100) / 100f;
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return f;
    }
}
