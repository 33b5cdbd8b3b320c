/*
 * Startup screen that loads the user profile, sets up push and analytics, and then hands off
 * through a Handler. onCreate starts UserInfoTask, which prefers fresh server data and falls back
 * to the cached copy. On the UI thread, the task stores the result in AppData.userinfo and calls
 * checkUserAndProceed. That method either finishes with an error or sends message 0 to the
 * handler. A one-time launcher shortcut is also requested.
 */
package me.garbevo.money.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import me.garbevo.money.App;
import me.garbevo.money.AppData;
import me.garbevo.money.R;
import me.garbevo.money.entity.UserInfoEntity;
import me.garbevo.money.task.BaseAsyncTask;
import me.garbevo.money.util.AnalyticsUtils;
import me.garbevo.money.util.AppLog;
import me.garbevo.money.util.AppUtils;
import me.garbevo.money.util.DataCacheUtils;
import me.garbevo.money.util.PrefUtils;

/**
 * class LoadingActivity loading页面
 * 
 * @ClassName: LoadingActivity
 */
public class LoadingActivity extends BaseActivity {
    long startTime;
    /**
     * Splash length in milliseconds; startTime records when onCreate ran.
     */
    final long splashDelay = 3000l;
    Handler handler = new LoadingHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppData.resolution = AppUtils.getResolution(this);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.ixlefen_activity_loading);
        new UserInfoTask(this).execute();
        createShortcut();
    }

    /**
     * 检测用户数据是否OK
     */
    final void checkUserAndProceed() {
        // A missing profile, a failed one, or an empty user id ends startup with an error.
        if (null == AppData.userinfo || !AppData.userinfo.isOk()
                || TextUtils.isEmpty(AppData.userinfo.getId())) {
            finishWithErrorRes(R.string.error_userinfo_empty);
        } else {
            AnalyticsUtils.updateOnlineConfig(this);
            AnalyticsUtils.setCatchUncaughtExceptions(true);

            // Push setup failures are only logged, so startup still reaches the handler.
            try {
                // The push alias is the user id, so the device is addressed per user.
                JPushInterface.setAlias(activity, AppData.userinfo.getId(), null);
                JPushInterface.setDebugMode(AppLog.isDebug);
            } catch (Exception e) {
                AppLog.e(simpleName, e.getMessage());
            }
            handler.sendEmptyMessage(0);
        }
    }

    /** 创建快捷方式 */
    private void createShortcut() {
        // The flag is stored before the broadcast is sent, so the shortcut is requested at most
        // once while the preference holds, even if the launcher ignores it.
        if (!PrefUtils.isCreatedShortCut(activity)) {
            PrefUtils.updateShortCutStatu(activity, true);
            AppLog.d(simpleName, "--> addShortCut()");
            Intent shortcutoIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutoIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));// 快捷方式的标题
            shortcutoIntent.putExtra("duplicate", false);// 不允许重复创建

            Intent actionIntent = new Intent(Intent.ACTION_MAIN);
            actionIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The shortcut launches this loading screen as a launcher entry.
            actionIntent.setClass(this, this.getClass());
            shortcutoIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent);// 快捷方式的动作

            shortcutoIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
            sendBroadcast(shortcutoIntent);// 发送广播
        }
    }

    static class UserInfoTask extends BaseAsyncTask<Void, Void, UserInfoEntity> {
        final LoadingActivity owner;

        @Override
        protected UserInfoEntity doInBackground(Void... params) {
            UserInfoEntity ret = null;
            // A cached profile is loaded first only when memory holds none.
            if (null == AppData.userinfo) {
                AppData.userinfo = DataCacheUtils.getCacheObject(owner.activity, UserInfoEntity.class);
            }

            ret = App.getInstance().getApi().getUserInfo(owner.activity);
            // A good server answer refreshes the cache. Otherwise the cached copy is returned
            // instead, and it may be stale or null.
            if (ret.isOk()) {
                DataCacheUtils.cacheObject(owner.activity, ret);
            } else {
                ret = DataCacheUtils.getCacheObject(owner.activity, UserInfoEntity.class);
            }
            return ret;
        }

        @Override
        protected void onPostExecute(UserInfoEntity result) {
            super.onPostExecute(result);
            // This runs on the UI thread, so AppData.userinfo is set before checkUserAndProceed
            // reads it.
            AppData.userinfo = result;
            new Thread(new UserInfoLoadedRunnable(this)).start();

            owner.checkUserAndProceed();
        }

        UserInfoTask(LoadingActivity owner)
        {
            super();
            this.owner = owner;
        }
    }
}
