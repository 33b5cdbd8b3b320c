/*
 * Wraps ShareSDK and the Alibaba Baichuan login SDK behind a lazily created singleton. It offers
 * web-page sharing to WeChat chats, WeChat Moments, QQ, QZone and Sina Weibo, and third-party
 * login through QQ, WeChat, Weibo or Taobao. Each share method first checks that the target client
 * app is installed. If it is missing, the optional platform listener and a toast report that.
 * Otherwise the method fills ShareParams and hands off to executeShare, which maps ShareSDK's
 * callbacks onto OnShareResultListener with a type string. loginThirdParty routes a type string
 * either to login, which fetches user info and returns an id, or to taobaoLogin.
 */
package com.welrenor.app.common.extension.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ali.auth.third.core.model.InternalSession;
import com.ali.auth.third.core.service.impl.CredentialManager;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.welrenor.base.util.ToastUtils;
import com.welrenor.base.util.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * @description:分享登录类API
 */
public class KGShareLogin {
    public final static String TAG = KGShareLogin.class.getSimpleName();
    /**
     * Type keys accepted by loginThirdParty and echoed back in every listener callback;
     * SharePopupWindow maps its own item keys such as "session" and "timeline" onto these values.
     */
    public final static String SHARE_QQ = "qq";
    public final static String SHARE_QQZONE = "qqzone";
    public final static String SHARE_WX = "weixin";
    public final static String SHARE_WXZONE = "wxzone";
    public final static String SHARE_WEIBO = "sina";
    public final static String SHARE_LINK = "link";
    public final static String SHARE_TAOBAO = "taobao";

    /**
     * Created on the first getInstance call and kept for the process; creating it is what
     * initializes ShareSDK.
     */
    private static KGShareLogin sKgShareLogin;

    /**
     * Lazily builds the single instance with the application context, so ShareSDK.initSDK runs
     * before any share or login call made through it.
     */
    public static KGShareLogin getInstance(){
        if (sKgShareLogin == null) {
            sKgShareLogin = new KGShareLogin(Utils.getApplicationContext());
        }
        return sKgShareLogin;
    }

    private KGShareLogin(Context context) {
        ShareSDK.initSDK(context);
    }

    /**
     * Shares a web-page card (title, description, image URL, link) to a WeChat chat. If WeChat is
     * not installed, the platform listener gets onNoInstall and a toast is shown, and the share
     * result listener receives nothing.
     */
    public void shareToWXSceneSession(String title, String desc, String img, String url, OnShareResultListener listener, SharePopupWindow.KGPlatformActionListener platListener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (!platform.isClientValid()) {
            if (platListener != null) {
                platListener.onNoInstall(platform);
            }
            ToastUtils.showShort("未安装微信客户端");
        } else {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setText(desc);
            sp.setImageUrl(img);
            sp.setUrl(url);
            // SHARE_WEBPAGE makes WeChat render the link as a card built from the title, text and
            // image.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            executeShare(KGShareLogin.SHARE_WX, listener, platform, sp);
        }
    }

    /**
     * Same flow as the chat share, but it targets WeChat Moments and reports results under the
     * wxzone type.
     */
    public void shareToWXSceneTimeline(String title, String desc, String img, String url, OnShareResultListener listener, SharePopupWindow.KGPlatformActionListener platListener) {
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!platform.isClientValid()) {
            if (platListener != null) {
                platListener.onNoInstall(platform);
            }
            ToastUtils.showShort("未安装微信客户端");
        } else {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setText(desc);
            sp.setImageUrl(img);
            sp.setUrl(url);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            executeShare(KGShareLogin.SHARE_WXZONE, listener, platform, sp);
        }
    }

    /**
     * Unlike the WeChat methods, QQ gets the link as the title URL and sets no share type, plus a
     * fixed site name and site URL shown as the source.
     */
    public void shareToQQ(String title, String desc, String img, String url, OnShareResultListener listener, SharePopupWindow.KGPlatformActionListener platListener) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        if (!platform.isClientValid()) {
            if (platListener != null) {
                platListener.onNoInstall(platform);
            }
            ToastUtils.showShort("未安装QQ客户端");
        } else {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setTitleUrl(url);
            sp.setText(desc);
            sp.setImageUrl(img);
            sp.setSite("示例商城");
            sp.setSiteUrl("www.shop.example");
            executeShare(KGShareLogin.SHARE_QQ, listener, platform, sp);
        }
    }

    /**
     * Uses the same parameter set as the QQ share, reported under the qqzone type.
     */
    public void shareToQZone(String title, String desc, String img, String url, OnShareResultListener listener, SharePopupWindow.KGPlatformActionListener platListener) {
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        if (!platform.isClientValid()) {
            if (platListener != null) {
                platListener.onNoInstall(platform);
            }
            ToastUtils.showShort("未安装QQ客户端");
        } else {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setTitleUrl(url);
            sp.setText(desc);
            sp.setImageUrl(img);
            sp.setSite("示例商城");
            sp.setSiteUrl("www.shop.example");
            executeShare(KGShareLogin.SHARE_QQZONE, listener, platform, sp);
        }
    }

    /**
     * Uses the same title-URL and site parameter set as QQ, reported under the sina type.
     */
    public void shareToWeibo(String title, String desc, String img, String url, OnShareResultListener listener, SharePopupWindow.KGPlatformActionListener platListener) {
        Log.d("shareToWeibo","shareToWeibo");

        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (!platform.isClientValid()) {
            if (platListener != null) {
                platListener.onNoInstall(platform);
            }
            ToastUtils.showShort("未安装新浪客户端");
        } else {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setTitleUrl(url);
            sp.setText(desc);
            sp.setImageUrl(img);
            sp.setSite("示例商城");
            sp.setSiteUrl("www.shop.example");
            executeShare(KGShareLogin.SHARE_WEIBO, listener, platform, sp);
        }
    }

    //第三方登陆
    public void loginThirdParty(String type, OnLoginResultListener listener) {
        // QQ, WeChat and Weibo go through ShareSDK's user-info flow in login; Taobao goes through
        // the Baichuan login. Any other type, including qqzone and wxzone, matches no case and the
        // listener is never called.
        switch (type) {
            case SHARE_QQ:
                Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                login(KGShareLogin.SHARE_QQ, listener, qqPlatform);
                break;
            case SHARE_WX:
                Platform weChatPlatform = ShareSDK.getPlatform(Wechat.NAME);
                login(KGShareLogin.SHARE_WX, listener, weChatPlatform);
                break;
            case SHARE_WEIBO:
                Platform weiBoPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                login(KGShareLogin.SHARE_WEIBO, listener, weiBoPlatform);
                break;

            case KGShareLogin.SHARE_TAOBAO:
                taobaoLogin(KGShareLogin.SHARE_TAOBAO, listener);
                break;

        }
    }

    /**
     * 启动微信.
     */
    public void startWeChat(Activity activity) {
        // Does nothing when WeChat is not installed; the caller gets no signal in that case.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);

        if (plat.isClientValid()) {
            //打开微信
            Intent intent = new Intent();
            // An explicit component aimed at WeChat's launcher activity opens the app's main
            // screen rather than a share or auth screen.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // Request code 0 is passed, but this class handles no activity result.
            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Attaches an adapter that forwards ShareSDK's complete, error and cancel callbacks to the
     * listener, tagged with type, and then starts the share. With a null listener no action
     * listener is set here, but the share still runs.
     */
    private void executeShare(final String type, final OnShareResultListener listener, Platform plat, Platform.ShareParams sp) {
        if (listener != null) {
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    listener.onSuccess(type);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    listener.onFailed(type);
                    // The failure is reported to the listener before the throwable is logged.
                    Log.e(TAG, throwable.toString());
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    listener.onCancel(type);
                }
            });
        }
        plat.share(sp);
    }

    /**
     * Runs ShareSDK's show-user flow and reports one id through the listener. A null platform
     * fails at once with onFailed.
     */
    private void login(final String type, final OnLoginResultListener listener, Platform plat) {
        if (plat == null) {
            if (listener != null) {
                listener.onFailed(type);
            }
            return;
        }
        // Removing a stored authorization forces a fresh authorization on every login, so the id
        // returned belongs to the account the user chooses now.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // Only the user-info action is reported. Callbacks for other action codes are
                // ignored, and so is every callback when the listener is null.
                if (action == Platform.ACTION_USER_INFOR && listener != null) {
                    PlatformDb platDB = plat.getDb();//获取数平台数据DB

                    Log.d("PlatformDb", type);

                    // The id source depends on the platform. For example, type "weixin" reads the
                    // "unionid" entry from the platform DB, while QQ and Weibo use getUserId.
                    if (TextUtils.equals(type, SHARE_QQ)) {
                        listener.onSuccess(type, platDB.getUserId());
                    } else if (TextUtils.equals(type, SHARE_WX)) {
                        listener.onSuccess(type, platDB.get("unionid"));
                    } else if (TextUtils.equals(type, SHARE_WEIBO)) {
                        listener.onSuccess(type, platDB.getUserId());
                    }
                }
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                if (action == Platform.ACTION_USER_INFOR && listener != null) {
                    listener.onFailed(type);
                }
                // The stack trace is printed for every action, including ones not reported to the
                // listener.
                t.printStackTrace();
            }

            @Override
            public void onCancel(Platform plat, int action) {
                if (action == Platform.ACTION_USER_INFOR && listener != null) {
                    listener.onCancel(type);
                }
            }
        });
        // Passing null asks for the authorized account's own profile. This starts authorization if
        // needed, and the result arrives in the callbacks above as ACTION_USER_INFOR.
        plat.showUser(null);
    }

    /**
     * Outcome of a share, tagged with the type constant of the target, or SHARE_LINK for a copied
     * link.
     */
    public interface OnShareResultListener {
        void onSuccess(String type);

        void onFailed(String type);

        void onCancel(String type);
    }

    /**
     * openId holds the QQ or Weibo user id, the WeChat unionid or the Taobao session openId,
     * depending on type.
     */
    public interface OnLoginResultListener {
        void onSuccess(String type, String openId);

        void onFailed(String type);

        void onCancel(String type);
    }

    /**
     * Opens the Baichuan login. On success it pulls the openId out of the SDK's current session;
     * on failure it reports onFailed.
     */
    private void taobaoLogin(final String type, final OnLoginResultListener listener) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult) {
                if (null != listener) {
                    /**
                     * CredentialManager 提供获取 InternalSession 临时Session
                     */
                    CredentialManager credentialManager = CredentialManager.INSTANCE;
                    // The session is read from a private field of CredentialManager by reflection
                    // and cast to InternalSession. Any exception along the way is only logged, and
                    // the listener then gets no callback at all.
                    Field field = null;
                    try {
                        field = credentialManager.getClass().getDeclaredField("b");
                        if (field != null) {
                            field.setAccessible(true);
                            InternalSession internalSession = (InternalSession) field.get(credentialManager);
                            listener.onSuccess(type, internalSession.user.openId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, e.toString());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Logs the SDK's error code and message before reporting the failure.
                Log.e(TAG, code + "--->" + msg.toString());
                if (null != listener) {
                    listener.onFailed(type);
                }
            }
        });
    }
}
