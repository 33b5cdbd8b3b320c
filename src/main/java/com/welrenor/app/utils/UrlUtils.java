package com.welrenor.app.utils;

import android.net.Uri;

public class UrlUtils {

    /**
     * The text with its %XX escapes decoded (a "+" stays a "+").
     */
    public static String urlDecode(String url) {
        return Uri.decode(url);
    }
}
