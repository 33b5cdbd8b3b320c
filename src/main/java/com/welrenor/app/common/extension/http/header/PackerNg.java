package com.welrenor.app.common.extension.http.header;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * The market (channel) a package was built for: the packer writes "market=<name>" into the APK's
 * zip comment.
 */
public class PackerNg {
    private static final String KEY = "market=";

    /**
     * The market, or null when the package carries none.
     */
    public static String getMarket(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            if (comment != null) {
                for (String line : comment.split("\n")) {
                    if (line.startsWith(KEY) && line.length() > KEY.length()) {
                        return line.substring(KEY.length()).trim();
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // no readable package: no market
        }
        return null;
    }

    public static String getMarket(Context context, String defaultValue) {
        String market = getMarket(context);
        return market == null ? defaultValue : market;
    }
}
