package me.garbevo.money.util;

import me.garbevo.money.App;
import me.garbevo.money.AppData;

/**
 * Fetches the user's avatar in the background, so that the pages find it loaded.
 */
class UserInfoSyncRunnable implements Runnable {
    UserInfoSyncRunnable(UserInfoTask task) {
    }

    @Override
    public void run() {
        if (AppData.userinfo != null) {
            App.getInstance().getImageLoader().loadBitmap(AppData.userinfo.getAbsolute());
        }
    }
}
