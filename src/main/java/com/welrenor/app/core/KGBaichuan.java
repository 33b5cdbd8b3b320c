/*
 * Wraps the Alibaba trade SDK through static methods only. initService sets global TradeConfigs
 * defaults, turns on debug and starts asynchronous initialisation, sending any failure to Umeng
 * and the log. isAliLogin and login query and drive the AlibcLogin singleton, and login answers
 * through an onBaichuanLoginListener.
 */
package com.welrenor.app.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.umeng.analytics.MobclickAgent;

/***
 *  阿里百川
 */
public class KGBaichuan {
    public static final String TAG = KGBaichuan.class.getSimpleName();

    public static final String APP_KEY = "YOUR_APP_KEY";


    public static final String KTAOKE_PID = "YOUR_TAOKE_PID";

    public static void initService(final Context context) {
        // TradeConfigs fields are static, so these assignments set defaults for the whole process.
        TradeConfigs.defaultItemDetailWebViewType = "itemDetailViewType";

        TradeConfigs.defaultTaokePid = KTAOKE_PID;

        TradeConfigs.defaultISVCode = "YOUR_ISV_CODE";
        AlibabaSDK.turnOnDebug();
        // asyncInit returns at once, and success or failure arrives later through this callback.
        AlibabaSDK.asyncInit(context, new InitResultCallback() {
            /**
             * 初始化成功回调
             **/
            @Override
            public void onSuccess() {
                Log.d(TAG, "TaeSDK 初始化成功");
            }
            /**
             * 初始化失败回调
             * @param code ：错误码
             * @param info : 错误信息
             **/
            @Override
            public void onFailure(int code, String info) {
                // A failure goes both to Umeng's error report and to the error log, with the same
                // code and info text.
                MobclickAgent.reportError(context, "初始化异常，code = " + code + ", info = " + info);
                Log.e(TAG, "初始化异常，code = " + code + ", info = " + info);
            }
        });
    }

    public interface onBaichuanLoginListener {
        /**
         * login in this class passes null for openid, headimgImage and nick, so a listener here
         * cannot rely on them.
         */
        void onSucceed(String openid, String headimgImage, String nick);

        void onFailed(int code, String message);
    }

    /** Whether the Taobao account is signed in (the shops' coupons and trades need it). */
    public static boolean isAliLogin(Context context) {
        return AlibcLogin.getInstance().isLogin();
    }

    /** Signs the Taobao account in, unless it is already, and tells the listener. */
    public static void login(Activity activity, String title, final onBaichuanLoginListener listener) {
        // When the account is already signed in, the listener is called at once on the caller's
        // thread and no login screen appears.
        if (AlibcLogin.getInstance().isLogin()) {
            listener.onSucceed(null, null, null);
            return;
        }
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                listener.onSucceed(null, null, null);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailed(code, msg);
            }
        });
    }
}
