/*
 * Loads user info for startup: in the background it fills AppData.userinfo from cache when empty
 * and fetches fresh info from the server. It caches that info when ok and otherwise falls back to
 * the cached copy. onPostExecute publishes the result, starts a sync thread, then calls
 * applyUserInfo, which needs the info already set.
 */
package me.garbevo.money.util;

import me.garbevo.money.App;
import me.garbevo.money.AppData;
import me.garbevo.money.task.BaseAsyncTask;
import me.garbevo.money.entity.UserInfoEntity;

public class UserInfoTask extends BaseAsyncTask<Void, Void, UserInfoEntity> {
    final QKLoadingUtils utils;
    public UserInfoTask(QKLoadingUtils utils) {
        this.utils = utils;
    }
    @Override
    protected UserInfoEntity doInBackground(Void... arg0) {
        if (AppData.userinfo == null) {
            AppData.userinfo = DataCacheUtils.getCacheObject(utils.activity, UserInfoEntity.class);
        }
        UserInfoEntity userinfo = App.getInstance().getApi().getUserInfo(utils.activity);
        if (userinfo.isOk()) {
            DataCacheUtils.cacheObject(utils.activity, userinfo);
        } else {
            userinfo = DataCacheUtils.getCacheObject(utils.activity, UserInfoEntity.class);
        }
        return userinfo;
    }
    
    @Override
    protected void onPostExecute(UserInfoEntity result) {
        super.onPostExecute(result);
        AppData.userinfo = result;
        new Thread(new UserInfoSyncRunnable(this)).start();
        
        //程序启动一定要等userinfo赋值之后才能执行，因为有的操作要用到userInfo。
        utils.applyUserInfo();
    }
}
