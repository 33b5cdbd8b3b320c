/*
 * Shares a web page or post to WeChat chats and Moments, QQ, QZone and Sina Weibo through
 * ShareSDK, and can open the WeChat app. getInstance creates one shared object whose constructor
 * initialises ShareSDK with the first context given. Each share method builds fresh ShareParams
 * and checks with isClientValid that the target app is installed. If it is not, a toast is shown
 * through the stored context; otherwise the method fills the parameters, sets a listener that only
 * logs the outcome and calls share.
 */
package com.welrenor.app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.welrenor.app.KGToast;

import java.util.HashMap;

/**
 * share sdk 类
 */
public class KGShare {
    public static final  String TAG = KGShare.class.getSimpleName();

    /**
     * Created lazily by getInstance. It holds the context used for ShareSDK setup and for the
     * not-installed toasts.
     */
    public static KGShare kgShare;
    Context mContext;

    /**
     * Later calls return the first instance and ignore their context, so ShareSDK.initSDK runs
     * once through this path.
     */
    public static KGShare getInstance(Context context) {
        if (kgShare == null) {
            kgShare = new KGShare(context);
        }
        return kgShare;
    }

    KGShare(Context context) {
        mContext = context;
        // This runs in the constructor, so the SDK is set up before any share method on this
        // instance reaches getPlatform.
        ShareSDK.initSDK(context);

    }

    /**
     * 判断微信是否安装，安装唤起微信
     */
    public void startWeChat(Activity activity) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean isClientValid = wechat.isClientValid();
        // If WeChat is not installed, this method returns without starting anything or showing a
        // message.
        if(isClientValid) {
            Intent intent = new Intent();
            // The explicit component targets WeChat's launcher activity, so the intent opens the
            // app's main screen directly rather than through a chooser.
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivityForResult(intent,0);
        }
    }

    /**
     * Shares a web page to a WeChat chat: des becomes the text, imageUrl the image and clickUrl
     * the page opened on tap.
     */
    public void shareToWXSceneSession(String title,String des,String imageUrl,String clickUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Platform weChatSession = ShareSDK.getPlatform(Wechat.NAME);

        // When WeChat is missing, only a toast is shown and no share is attempted.
        if(!weChatSession.isClientValid()){
            KGToast.makeText(mContext,"未安装微信客户端").show();
        }else {

            sp.setTitle(title);
            sp.setText(des);
            sp.setImageUrl(imageUrl);
            sp.setUrl(clickUrl);
            // SHARE_WEBPAGE makes the shared item a link to clickUrl rather than a plain image or
            // text.
            sp.setShareType(Platform.SHARE_WEBPAGE);

            // The listener only logs, so callers get no success or failure signal back from this
            // method.
            weChatSession.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.d(TAG, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.d(TAG, "分享错误");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.d(TAG, "取消分享");
                }
            });

            weChatSession.share(sp);
        }
    }

    /**
     * Works like shareToWXSceneSession but goes through the WechatMoments platform, so the page is
     * posted to Moments. The variable keeps the name weChatSession.
     */
    public void shareToWXSceneTimeline(String title,String des,String imageUrl,String clickUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Platform weChatSession = ShareSDK.getPlatform(WechatMoments.NAME);

        // Uses the same WeChat-missing toast as the chat share.
        if(!weChatSession.isClientValid()){
            KGToast.makeText(mContext,"未安装微信客户端").show();
        }else {

            sp.setTitle(title);
            sp.setText(des);
            sp.setImageUrl(imageUrl);
            sp.setUrl(clickUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);

            // Logs success, an error with its stack trace, or a cancel, and nothing is returned to
            // the caller.
            weChatSession.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.d(TAG, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.d(TAG, "分享错误");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.d(TAG, "取消分享");
                }
            });

            weChatSession.share(sp);
        }
    }

    /**
     * Shares to QQ: clickUrl goes in as the title link, des as the text and imageUrl as the image,
     * along with a fixed site name and site address.
     */
    public void shareToQQ(String title,String des,String imageUrl,String clickUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if(!qq.isClientValid()){
            KGToast.makeText(mContext,"未安装QQ客户端").show();
        }else {
            sp.setTitle(title);
            sp.setTitleUrl(clickUrl);
            sp.setText(des);
            sp.setImageUrl(imageUrl);
            // The site name and address are constants here and are not taken from the arguments.
            sp.setSite("示例商城");
            sp.setSiteUrl("www.shop.example");

            // The outcome is only logged, as in the WeChat methods.
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.d(TAG, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.d(TAG, "分享错误");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.d(TAG, "取消分享");
                }
            });

            qq.share(sp);
        }
    }


    /**
     * Uses the same parameters as shareToQQ but sends them through the QZone platform.
     */
    public void shareToQZone(String title,String des,String imageUrl,String clickUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);

        // Shows the same QQ-client toast as shareToQQ when the QZone check fails.
        if(!qzone.isClientValid()){
            KGToast.makeText(mContext,"未安装QQ客户端").show();
        }else {
            sp.setTitle(title);
            sp.setTitleUrl(clickUrl);
            sp.setText(des);
            sp.setImageUrl(imageUrl);
            sp.setSite("示例商城");
            sp.setSiteUrl("www.shop.example");

            qzone.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.d(TAG, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.d(TAG, "分享错误");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.d(TAG, "取消分享");
                }
            });

            qzone.share(sp);
        }
    }

    /**
     * Shares to Sina Weibo with des as the text and imageUrl as the image. No share type or link
     * is set for this platform.
     */
    public void shareToSinaWeibo(String title,String des,String imageUrl,String clickUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Platform sinaweibo = ShareSDK.getPlatform(SinaWeibo.NAME);

        if(!sinaweibo.isClientValid()){
            KGToast.makeText(mContext,"未安装新浪微博客户端").show();
        }else {
            sp.setText(des);
            sp.setImageUrl(imageUrl);

            sinaweibo.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.d(TAG, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.d(TAG, "分享错误");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.d(TAG, "取消分享");
                }
            });

            // As with the other platforms, the outcome reaches only the log, through the listener
            // set just above.
            sinaweibo.share(sp);
        }
    }

}
