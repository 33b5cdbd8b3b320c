/*
 * Handles taps on Umeng push notifications whose action is custom, turning the message's extras
 * into a screen to open. dealWithCustomAction looks first for a push key, which is sent to the
 * server to look up a URL that is then opened as a view intent. Failing that, it looks for a
 * scheme URL that is opened directly. When neither extra is present, or the direct path throws,
 * control ends in goHomeActivity. The other overridden callbacks defer to the Umeng base class
 * unchanged.
 */
package com.welrenor.app.common.extension.umengpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGPushResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟的推送透传
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {
    private static final String TAG = CustomNotificationHandler.class.getSimpleName();

    /**
     * Extra key whose value is resolved to a URL by a server request before anything opens.
     */
    private static final String EXTRA_PUSH_KEY = "push_key";
    /**
     * Extra key whose value is parsed and opened as a URI with no server round trip.
     */
    private static final String EXTRA_SCHEME = "scheme";

    @Override
    public void dismissNotification(Context context, UMessage uMessage) {
        super.dismissNotification(context, uMessage);
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        super.launchApp(context, uMessage);
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        super.openActivity(context, uMessage);
    }

    @Override
    public void openUrl(Context context, UMessage uMessage) {
        super.openUrl(context, uMessage);
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);

        // 处理友盟透传的数据
        boolean containsPushKey = msg.extra.containsKey(EXTRA_PUSH_KEY);
        boolean containsScheme = msg.extra.containsKey(EXTRA_SCHEME);

        // Exceptions thrown while reading the extras or starting the activity synchronously are
        // caught here and fall through to goHomeActivity, such as the error Android throws when no
        // installed app handles the scheme.
        try {
            // The push key wins when both extras are present, because its branch returns before
            // the scheme is read.
            if (containsPushKey) {
                String pushKey = msg.extra.get(EXTRA_PUSH_KEY);
                openSchemeUrlByPushKey(context, pushKey);
                // Returns right after starting the request; its outcome is handled in the
                // callbacks and never reaches goHomeActivity.
                return;
            }

            if (containsScheme) {
                String scheme = msg.extra.get(EXTRA_SCHEME);
                openSchemeUrl(context, scheme);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        goHomeActivity(context);
    }

    @Override
    public void autoUpdate(Context context, UMessage uMessage) {
        super.autoUpdate(context, uMessage);
    }

    /**
     * 进入主页
     */
    private void goHomeActivity(Context context) {
        Log.d(TAG, "goHomeActivity");
    }

    /**
     * scheme跳转
     */
    private void openSchemeUrl(Context context, String url) {
        Log.d(TAG, "openSchemeUrl: scheme=" + url);
        // An empty or null URL is only logged, and no intent is started.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "openSchemeUrl: url is empty!");
        } else {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            // NEW_TASK is needed because the context here may not be an Activity, and Android
            // refuses to start an activity from a non-Activity context without it. CLEAR_TOP
            // brings an existing instance of the target forward and drops the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }

    /**
     * 使用 push_key 跳转
     */
    private void openSchemeUrlByPushKey(final Context context, String pushKey) {
        Log.d(TAG, "openSchemeUrlByPushKey: push_key=" + pushKey);

        BaseHttpService
                .push(pushKey)
                .compose(RxSchedulers.compose())
                .subscribe(new HttpObserver<KGPushResponse>() {
                    @Override
                    protected void success(KGPushResponse response) {
                        // The URL comes from the payload's params field, and a response with an
                        // empty payload opens nothing.
                        if (!EmptyUtils.isEmpty(response.getPayload())) {
                            String url = response.getPayload().getParams();
                            openSchemeUrl(context, url);
                        }
                    }

                    // Failures and errors are only logged, and no fallback screen is opened.
                    @Override
                    protected void failed(KGPushResponse response) {
                        LogUtils.e("getPushUrl failed!" + response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        LogUtils.e("getPushUrl failed!" + msg);
                    }
                });
    }

}
