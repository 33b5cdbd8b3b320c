/*
 * An application base that stores itself as a static instance and, in onCreate, initializes
 * utilities and logging, routing, Stetho, foreground/background tracking, Baichuan and its
 * feedback module, Umeng analytics and Umeng push, in that order. Subclasses must implement
 * switchToForeground and may override switchToBackground; TaskSwitch calls both as the app changes
 * between foreground and background.
 */
package com.welrenor.app.common.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.chenenyu.router.Router;
import com.facebook.stetho.Stetho;
import com.welrenor.app.common.extension.baichuan.BCManager;
import com.welrenor.app.common.extension.http.header.PackerNg;
import com.welrenor.app.common.extension.taskswitch.TaskSwitch;
import com.welrenor.app.common.extension.umengpush.CustomNotificationHandler;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public abstract class BaseApplication extends Application {

    /**
     * Null until onCreate starts, so getInstance returns null if called earlier.
     */
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init step so that those steps can already use getInstance.
        sInstance = this;
        initUtil();
        initRouter();
        initStetho();
        initTaskSwitch();
        initBaichuan();
        // baichuan feedback
        initBaichuanFeedback();
        initUmengStatistics();
        initUmengPush();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext, before onCreate, makes classes in secondary
        // dex files loadable by every init step.
        MultiDex.install(this);
    }

    private void initUtil() {
        Utils.init(this);
        // Logging output follows the debug flag kept by KGManager.
        if (KGManager.isDebug()) {
            new LogUtils.Builder().setLogSwitch(true);
        } else {
            new LogUtils.Builder().setLogSwitch(false);
        }
    }

    private void initRouter() {
        // The router also receives the debug flag.
        Router.initialize(this, KGManager.isDebug());
    }

    /**
     * 调试工具
     */
    private void initStetho() {
        Stetho.initializeWithDefaults(this);
    }

    // 百川
    private void initBaichuan() {
        BCManager.init(this);
    }

    // 百川反馈
    private void initBaichuanFeedback() {
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY");
    }

    private void initUmengStatistics() {
        // Uses "dev" as the channel when PackerNg reports no market.
        String market = PackerNg.getMarket(this, "dev");
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APP_KEY", market, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.startWithConfigure(config);

    }

    private void initUmengPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setAppkeyAndSecret("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");

        // Debug mode
        mPushAgent.setDebugMode(false);

        // notification sound
        mPushAgent.setNotificationPlaySound(1);

        // A successful registration saves the device token through KGManager; a failure is only
        // logged, with its first argument.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                KGManager.saveUmengPushID(deviceToken);
                LogUtils.d("UmengPush Register Success, token:" + deviceToken);

            }

            @Override
            public void onFailure(String s, String s1) {

                LogUtils.e("UmengPush Register Fail:" + s);
            }
        });

        // 友盟推送通知栏点击事件处理
        CustomNotificationHandler notificationClickHandler = new CustomNotificationHandler();
        // Taps on Umeng push notifications go to CustomNotificationHandler.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    private void initTaskSwitch() {
        // The listener forwards each switch to the overridable hooks below after logging it.
        TaskSwitch.init(this).setOnTaskSwitchListener(new TaskSwitch.OnTaskSwitchListener() {
            @Override
            public void onTaskSwitchToForeground() {
                LogUtils.d("切换到前台");
                switchToForeground();
            }

            @Override
            public void onTaskSwitchToBackground() {
                LogUtils.d("切换到后台");
                switchToBackground();
            }
        });
    }

    /**
     * switch appliation to foreground
     */
    protected abstract void switchToForeground();

    /**
     * switch appliation to background
     */
    protected void switchToBackground() {
    }
}
