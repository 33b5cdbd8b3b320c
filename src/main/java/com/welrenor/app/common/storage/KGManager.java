/*
 * Static store for app state kept in SharedPreferences through SPUtils. It holds the remote config
 * and the login session as Gson JSON, the search history as one comma-joined string, and several
 * boolean and string flags. The JSON readers parse the stored string on every call with no cached
 * copy, so derived getters such as getToken or getBaichuanURL reflect the latest save. Keys are
 * literal strings repeated in each getter and its setter, so a renamed key must change in both
 * places.
 */
package com.welrenor.app.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrenor.app.common.extension.baichuan.BCManager;
import com.welrenor.app.model.base.bean.ConfigBean;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class KGManager {
    /**
     * Only static helpers exist; the throwing constructor stops instantiation, including through
     * reflection.
     */
    private KGManager() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * =============== 配置信息 Config ===========
     */
    public static ConfigBean getConfigInfo() {
        // Returns null when nothing has been saved, so callers such as getBaichuanURL must check
        // for it.
        ConfigBean bean = null;
        String beanJson = SPUtils.getInstance().getString("config_data");
        if (!TextUtils.isEmpty(beanJson)) {
            Gson gson = new Gson();
            bean = gson.fromJson(beanJson, ConfigBean.class);
        }
        return bean;
    }

    public static void saveConfigInfo(ConfigBean bean) {
        Gson gson = new Gson();
        String beanJson = gson.toJson(bean);
        SPUtils.getInstance().put("config_data", beanJson);
    }

    public static void removeConfig() {
        SPUtils.getInstance().remove("config_data");
    }

    public static List<String> getBaichuanURL() {
        ConfigBean bean = getConfigInfo();
        // Null when no config is stored, otherwise whatever list the stored config holds.
        return !EmptyUtils.isEmpty(bean) ? bean.getApp_baichuan_url() : null;
    }

    public static List<String> getHistorySearch() {
        List<String> list = null;

        // Entries come back oldest first, and empty pieces between commas are dropped, so "a,,b"
        // reads as [a, b]. Returns null rather than an empty list when nothing is stored.
        String historys = SPUtils.getInstance().getString("history_search");
        if (!EmptyUtils.isEmpty(historys)) {
            list = new ArrayList<>();
            String[] aa = historys.split(",");
            for (String anAa : aa) {
                if (!EmptyUtils.isEmpty(anAa)) {
                    list.add(anAa);
                }
            }
        }
        return list;
    }

    /**
     * Appends a new term to the raw stored string: with "a,b" stored, saving "c" writes "a,b,c",
     * and saving "a" writes "a,b" back unchanged. When the parsed list is null or empty, the
     * stored value is replaced by the term alone. Empty terms are ignored.
     */
    public static void saveHistorySearch(String one) {
        if (!EmptyUtils.isEmpty(one)) {
            String historys = SPUtils.getInstance().getString("history_search");
            List<String> list = getHistorySearch();
            if (!EmptyUtils.isEmpty(list)) {
                if (!list.contains(one)) {
                    historys += "," + one;
                }
            } else {
                historys = one;
            }
            SPUtils.getInstance().put("history_search", historys);
        }
    }

    public static void cleanHistorySearch() {
        SPUtils.getInstance().remove("history_search");
    }

    /**
     * =============== Host设置 ===========
     */
    public static boolean isDebug() {
        return SPUtils.getInstance().getBoolean("debug");
    }

    public static void setDebug(boolean debug) {
        SPUtils.getInstance().put("debug", debug);
    }

    public static boolean isHostOnline() {
        // Defaults to true when the flag has never been written.
        return SPUtils.getInstance().getBoolean("host_online", true);
    }

    public static void setHostOnline(boolean isOnline) {
        SPUtils.getInstance().put("host_online", isOnline);
    }

    /**
     * The API host that the debug screens set, "" when none: the test host of the switch above.
     */
    public static String getApiHost() {
        return SPUtils.getInstance().getString("api_host");
    }

    public static void setApiHost(String host) {
        SPUtils.getInstance().put("api_host", host);
    }

    /**
     * =============== Login 登陆信息 ===========
     */

    public static LoginBean getLoginInfo() {
        LoginBean bean = null;
        String beanJson = SPUtils.getInstance().getString("login_data");
        if (!TextUtils.isEmpty(beanJson)) {
            Gson gson = new Gson();
            bean = gson.fromJson(beanJson, LoginBean.class);
        }
        return bean;
    }

    public static void saveLoginInfo(LoginBean bean) {
        Gson gson = new Gson();
        String beanJson = gson.toJson(bean);
        SPUtils.getInstance().put("login_data", beanJson);
    }

    public static boolean isLogin() {
        LoginBean bean = getLoginInfo();
        // Counts as logged in only when a session is stored, its user_id is not the string "0" and
        // its token is non-empty.
        return !EmptyUtils.isEmpty(bean) && !TextUtils.equals(bean.getUser_id(), "0") && !EmptyUtils.isEmpty(bean.getToken());
    }

    public static String getToken() {
        LoginBean bean = getLoginInfo();
        return !EmptyUtils.isEmpty(bean) ? bean.getToken() : null;
    }

    public static String getUserID() {
        LoginBean bean = getLoginInfo();
        return !EmptyUtils.isEmpty(bean) ? bean.getUser_id() : null;
    }

    public static String getMobile() {
        LoginBean bean = getLoginInfo();
        return !EmptyUtils.isEmpty(bean) ? bean.getMobile() : null;
    }

    public static void removeLoginInfo() {
        SPUtils.getInstance().remove("login_data");
    }

    public static boolean isAliLogin() {
        return BCManager.isAliLogin();
    }

    /**
     * Kept apart from login_data, so removeLoginInfo leaves this flag in place; only
     * removeUploadTaobaoAuth clears it.
     */
    public static void saveUploadTaobaoAuth(boolean success) {
        SPUtils.getInstance().put("taobao_auth", success);
    }

    public static boolean isUploadTaobaoAuth() {
        return SPUtils.getInstance().getBoolean("taobao_auth");
    }

    public static void removeUploadTaobaoAuth() {
        SPUtils.getInstance().remove("taobao_auth");
    }

    /**
     * Stores true under first_open, and isFirstOpen reports whether this has been called.
     */
    public static void setFirstOpen() {
        SPUtils.getInstance().put("first_open", true);
    }

    public static boolean isFirstOpen() {
        return SPUtils.getInstance().getBoolean("first_open");
    }

    public static void saveUmengPushID(String umengId) {
        SPUtils.getInstance().put("umeng_id", umengId);
    }

    public static String getUmengID() {
        return SPUtils.getInstance().getString("umeng_id");
    }
}
