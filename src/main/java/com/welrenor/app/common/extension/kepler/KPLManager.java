/*
 * Wraps the Kepler SDK behind static calls. init starts the SDK's asynchronous setup with the
 * stored app key and secret. openSKU asks the SDK's web view service to show an item detail page
 * for a SKU id, passing the caller's extra data through. The setup result only goes to the debug
 * log and nothing records it, so openSKU cannot tell whether setup finished or failed.
 */
package com.welrenor.app.common.extension.kepler;

import android.app.Application;

import com.welrenor.base.util.LogUtils;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public class KPLManager {

    private static final String TAG = KPLManager.class.getSimpleName();

    public static final String oneDealUrl = "http://union.click.jd.com/jdc?p=AyIOZRprFQoSAlcZWCVGTV8LRGtMR1dGXgVFSR1JUkpJBUkcU0QLTh9HRwwHXRteFwARGAxeB0gMVQsQDAFBSkVEC0dXZUNTcRFFBEFaakIBR2tOX1RkHUU5XWFuVyIYC00AZFsJXidlDh43VhleHAYSB1UfaxUFFjdlfSYlVHwHVBpaFAMTBFASaxQyEgJRHV4cBBoFVBNfEjIVNwpPHkFSUFMdRR9AUkw3ZRo%3D&t=W1dCFBBFC14NXAAECUteDEYWRQ5RUFcZVRNbEAAQBEpCHklfHEBZXkxPVlpQFkUHGXJTRiNfBUpWSn8QTwc%3D&e=25840255236224";

    /**
     * key 与 secret
     */
    private static String appKey = "KEPLER_APP_KEY_PLACEHOLDER";
    private static String keySecret = "KEPLER_APP_SECRET_PLACEHOLDER";

    /**
     * Returns before setup finishes; success or failure arrives later on the listener, where it is
     * only logged.
     */
    public static void init(final Application application) {
        KeplerApiManager.asyncInitSdk(application, appKey, keySecret, new AsyncInitListener() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "Kepler asyncInitSdk onSuccess ");
            }

            @Override
            public void onFailure() {
                LogUtils.d(TAG, "Kepler asyncInitSdk onFailure");
            }
        });
    }

    /**
     * 打开京东商品详情
     *
     * @param SKUID        京东skuId
     * @param customerInfo 透传参数
     */
    public static void openSKU(String SKUID, String customerInfo) {
        // A KeplerBufferOverflowException from the SDK is printed and swallowed, so the caller
        // gets no signal that the page did not open.
        try {
            KeplerApiManager.getWebViewService().openItemDetailsWebViewPage(SKUID, customerInfo);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        }
    }

}
