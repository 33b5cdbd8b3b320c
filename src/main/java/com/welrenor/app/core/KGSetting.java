/*
 * Keeps the first-launch flag and login data in the private SharedPreferences file named by
 * SETTING. getInstance lazily creates one shared object that holds the first context it receives.
 * saveLoginInfo and clearLoginInfo each write several keys in a single commit.
 */
package com.welrenor.app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class KGSetting {

    public static KGSetting setting;
    private Context mContext;
    private static final String SETTING = "KGSetting";

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static KGSetting getInstance(Context context) {
        if (setting == null) {
            setting = new KGSetting(context);
        }
        return setting;
    }

    public KGSetting(Context context) {
        this.mContext = context;
    }

    /***
     * 设置首次标识
     */
    public boolean setFirst(boolean value) {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putBoolean("first", value);
        // commit writes synchronously and returns false if the write fails.
        return sp.commit();
    }

    /***
     * 获取首次标识
     */
    public boolean getFirst() {
        // Defaults to true, so this reads true until setFirst(false) has been committed.
        return mContext.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getBoolean("first", true);
    }


    /**
     * 获取token
     */
    public String getToken() {
        return mContext.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getString("token", null);
    }

    /**
     * 获取uid
     */
    public int getUid() {
        // -1 means no user, both when nothing was saved and after clearLoginInfo.
        return mContext.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getInt("uid", -1);
    }


    /**
     * 获取手机号
     */
    public String getMobile() {
        return mContext.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getString("mobile", "");
    }

    /**
     * 保存登录信息
     */
    public boolean saveLoginInfo(String mobile, String token, int userId, String alipay_account, String alipay_real_name) {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putString("mobile", mobile);
        sp.putString("token", token);
        sp.putInt("uid", userId);
        sp.putString("alipay_account", alipay_account);
        sp.putString("alipay_real_name", alipay_real_name);
        return sp.commit();
    }

    public boolean clearLoginInfo() {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        // The token becomes an empty string rather than being removed, so getToken then returns an
        // empty string, not null. The mobile and alipay keys are kept.
        sp.putString("token", "");
        sp.putInt("uid", -1);
        return sp.commit();
    }
}
