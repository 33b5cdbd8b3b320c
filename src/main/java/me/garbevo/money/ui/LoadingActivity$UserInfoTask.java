package me.garbevo.money.ui;

import me.garbevo.money.App;
import me.garbevo.money.AppData;
import me.garbevo.money.api.BaseAsyncTask;
import me.garbevo.money.entity.UserInfoEntity;
import me.garbevo.money.util.DataCacheUtils;

public class LoadingActivity$UserInfoTask extends BaseAsyncTask<Void, Void, UserInfoEntity> {
    final LoadingActivity owner;

    @Override
    protected UserInfoEntity doInBackground(Void... params) {
        UserInfoEntity ret = null;
        // The cached user info is loaded first, so AppData.userinfo holds a value while the
        // network call runs.
        if (null == AppData.userinfo) {
            AppData.userinfo = DataCacheUtils.getCacheObject(owner.activity, UserInfoEntity.class);
        }

        ret = App.getInstance().getApi().getUserInfo(owner.activity);
        // A successful response refreshes the cache. On failure, the last cached entity is used
        // instead; it can be null if nothing was ever cached.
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
        // The result is assigned here before checkUserAndProceed reads AppData.userinfo.
        AppData.userinfo = result;
        new Thread(new UserInfoLoadedRunnable(this)).start();

        owner.checkUserAndProceed();
    }

    public LoadingActivity$UserInfoTask(LoadingActivity paramLoadingActivity)
    {
        super();
        this.owner = paramLoadingActivity;
    }
}
