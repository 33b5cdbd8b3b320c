package com.welrenor.app.common.extension.baichuan;

import android.app.Application;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.welrenor.base.util.LogUtils;

/**
 * 百川: the Taobao trade SDK and its login (authorisation).
 */
public class BCManager {

    public interface OnBaiChuanListener {
        void onSucceed();

        void onFailed();
    }

    public static void init(Application application) {
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("百川初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("百川初始化失败: " + code + " " + msg);
            }
        });
    }

    public static boolean isAliLogin() {
        return AlibcLogin.getInstance().isLogin();
    }

    public static void login(final OnBaiChuanListener listener) {
        AlibcLogin.getInstance().showLogin(new Callback(listener));
    }

    public static void logout(final OnBaiChuanListener listener) {
        AlibcLogin.getInstance().logout(new Callback(listener));
    }

    private static class Callback implements AlibcLoginCallback {
        private final OnBaiChuanListener listener;

        Callback(OnBaiChuanListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(int loginResult) {
            listener.onSucceed();
        }

        @Override
        public void onFailure(int code, String msg) {
            LogUtils.e("taobao auth: " + code + " " + msg);
            listener.onFailed();
        }
    }
}
