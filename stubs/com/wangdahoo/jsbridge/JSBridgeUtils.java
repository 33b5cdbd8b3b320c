// Stand-in for the small JS-bridge WebView library (com.wangdahoo.jsbridge), which no registry here
// serves: reads the bridge's script from the app's assets.
package com.wangdahoo.jsbridge;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JSBridgeUtils {

    /** The text of an asset file, UTF-8; "" when it can't be read. */
    public static String assetFile2Str(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
