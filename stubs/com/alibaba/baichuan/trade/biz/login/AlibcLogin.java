// Stand-in for the Alibaba Baichuan login SDK (not served here; Taobao sign-in can't be had):
// plain, showLogin signs in a local session at once (a new open id, kept in ali-auth's
// CredentialManager) and logout ends it.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.InternalSession;
import com.ali.auth.third.core.model.User;
import com.ali.auth.third.core.service.impl.CredentialManager;

import java.util.UUID;

public final class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private boolean login;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void showLogin(AlibcLoginCallback callback) {
        login = true;
        InternalSession session = new InternalSession();
        session.user = new User();
        session.user.openId = UUID.randomUUID().toString();
        CredentialManager.INSTANCE.setSession(session);
        callback.onSuccess(0);
    }

    public void logout(AlibcLoginCallback callback) {
        login = false;
        CredentialManager.INSTANCE.setSession(null);
        callback.onSuccess(0);
    }
}
