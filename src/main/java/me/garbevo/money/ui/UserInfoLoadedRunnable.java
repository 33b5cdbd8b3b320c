package me.garbevo.money.ui;

import me.garbevo.money.App;
import me.garbevo.money.AppData;

/** Fetches the user's avatar in the background, so that the pages find it loaded. */
class UserInfoLoadedRunnable implements Runnable {
    UserInfoLoadedRunnable(LoadingActivity.UserInfoTask task) {
    }

    @Override
    public void run() {
        if (AppData.userinfo != null) {
            App.getInstance().getImageLoader().loadBitmap(AppData.userinfo.getAbsolute());
        }
    }
}
