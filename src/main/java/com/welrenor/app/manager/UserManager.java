package com.welrenor.app.manager;

import android.content.Context;

import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.base.util.SPUtils;

/**
 * The activity generation's user and settings, on the module generation's KGManager storage so
 * both generations share one login and one API host.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Logs the user in for both generations (KGManager's login); the Alipay account is not kept.
     */
    public void saveUserInfo(String mobile, String token, int userId, String alipayAccount, String alipayRealName) {
        LoginBean bean = new LoginBean();
        bean.setMobile(mobile);
        bean.setToken(token);
        bean.setUser_id(String.valueOf(userId));
        KGManager.saveLoginInfo(bean);
    }

    public String getToken() {
        return KGManager.getToken();
    }

    public String getUid() {
        return KGManager.getUserID();
    }

    public String getMobile() {
        return KGManager.getMobile();
    }

    /**
     * The logged-in user's new mobile.
     */
    public void setMobile(String mobile) {
        LoginBean bean = KGManager.getLoginInfo();
        bean.setMobile(mobile);
        KGManager.saveLoginInfo(bean);
    }

    /**
     * Logs the user out of both generations.
     */
    public void clearUser() {
        KGManager.removeLoginInfo();
    }

    /**
     * The logged-in user's id, 0 when logged out.
     */
    public int getUserId() {
        try {
            return Integer.parseInt(KGManager.getUserID());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The API host the debug screen sets, "" when none.
     */
    public String getApiHost() {
        return KGManager.getApiHost();
    }

    public void setApiHost(String host) {
        KGManager.setApiHost(host);
    }

    /**
     * Whether the main screen's guide overlay is still to be shown.
     */
    public boolean isGuided() {
        return SPUtils.getInstance().getBoolean("guided", true);
    }

    public void setGuided(boolean guided) {
        SPUtils.getInstance().put("guided", guided);
    }

    /**
     * The number of products the user has put in the Taobao cart through the app.
     */
    public int getCartCount() {
        return SPUtils.getInstance().getInt("cart_count", 0);
    }

    public void setCartCount(int count) {
        SPUtils.getInstance().put("cart_count", count);
    }

    /**
     * Whether no group-buy product has been opened yet (the first one opens on its rules).
     */
    public boolean isFirstPintuan() {
        return SPUtils.getInstance().getBoolean("first_pintuan", true);
    }

    public void setFirstPintuan(boolean first) {
        SPUtils.getInstance().put("first_pintuan", first);
    }

    /**
     * Non-empty once the home's menu has been opened.
     */
    public String getMenuClicked() {
        return SPUtils.getInstance().getString("menu_clicked");
    }

    public void setMenuClicked(String clicked) {
        SPUtils.getInstance().put("menu_clicked", clicked);
    }
}
