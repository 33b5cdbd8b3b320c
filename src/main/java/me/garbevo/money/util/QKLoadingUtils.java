/*
 * Prepares the app at startup: start initializes the App singleton with the activity's
 * application, stores the screen resolution and launches UserInfoTask, which calls applyUserInfo
 * once user info is set. applyUserInfo finishes the activity with an error when the info is
 * missing, not ok or has an empty id. Otherwise it updates analytics settings and registers the
 * user id as the push alias. start must run first, because the other methods use the activity it
 * stores.
 */
package me.garbevo.money.util;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import me.garbevo.money.App;
import me.garbevo.money.AppData;
import me.garbevo.money.R;
import me.garbevo.money.ui.BaseActivity;

/**
 * app启动辅助工具类，用于启动app时初始化用户信息。
 */
public class QKLoadingUtils {
    BaseActivity activity;
    private String tag = QKLoadingUtils.class.getSimpleName();
    
    public void start(BaseActivity activity) {
        this.activity = activity;
        App.getInstance().init(this.activity.getApplication());
        AppData.resolution = AppUtils.getResolution(this.activity);
        new UserInfoTask(this).execute();
    }

    final void applyUserInfo() {
        if (AppData.userinfo == null || !AppData.userinfo.isOk() || TextUtils.isEmpty(AppData.userinfo.getId())) {
            activity.finishWithErrorRes(R.string.error_userinfo_empty);
        } else {
            AnalyticsUtils.updateOnlineConfig(activity);
            AnalyticsUtils.setCatchUncaughtExceptions(true);
            // Push setup errors are only logged, so startup still proceeds.
            try {
                JPushInterface.setAlias(activity, AppData.userinfo.getId(), null);
                JPushInterface.setDebugMode(AppLog.isDebug);
            } catch (Exception e) {
                AppLog.e(tag, e.getMessage());
            }
        }
    }

    private void addShortCut2() {
        // The flag is saved before the broadcast is sent, so later calls skip the request even if
        // the launcher ignores it.
        if (!PrefUtils.isCreatedShortCut(activity)) {
            PrefUtils.updateShortCutStatu(activity, true);
            AppLog.d(tag, "--> addShortCut()");
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            String title = activity.getString(R.string.app_name);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            shortcut.putExtra("duplicate", false);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(activity, this.getClass());
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            Intent.ShortcutIconResource r = Intent.ShortcutIconResource.fromContext(
                    activity, R.drawable.ic_launcher);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, r);

            activity.sendBroadcast(shortcut);
        }
    }
}
