// Stand-in for the JD Kepler SDK (not served here; JD's affiliate service can't be had): plain, it
// reports its start at once and opens no JD page.
package com.kepler.jd.login;

import android.app.Application;
import android.util.Log;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public final class KeplerApiManager {
    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    /** JD's pages. */
    public static final class WebViewService {
        public void openItemDetailsWebViewPage(String skuId, String customerInfo) throws KeplerBufferOverflowException {
            Log.i("Kepler", "no JD item page here: " + skuId);
        }
    }

    private KeplerApiManager() {
    }

    public static void asyncInitSdk(Application application, String appKey, String appSecret, AsyncInitListener listener) {
        listener.onSuccess();
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }
}
