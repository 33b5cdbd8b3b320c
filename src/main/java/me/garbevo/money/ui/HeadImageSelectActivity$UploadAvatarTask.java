package me.garbevo.money.ui;

import android.graphics.Bitmap;

import java.io.File;

import me.garbevo.money.AppData;
import me.garbevo.money.R$string;
import me.garbevo.money.api.BaseAsyncTask;
import me.garbevo.money.entity.UserInfoBean;
import me.garbevo.money.event.HeadImageChangedEvent;
import me.garbevo.money.util.DialogUtils;
import me.garbevo.money.util.FileUtils;

/**
 * Saves the cropped bitmap to a file and uploads it in the background. It keeps the owning
 * activity to show loading, report the result and finish.
 */
public class HeadImageSelectActivity$UploadAvatarTask extends BaseAsyncTask<Bitmap, Void, UserInfoBean> {
    final HeadImageSelectActivity owner;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.activity.showLoading("正在为您更新头像，请稍候...", this);
    }

    @Override
    protected UserInfoBean doInBackground(Bitmap... params) {
        File headImg = FileUtils.saveBitmap(params[0], "avatar");
        UserInfoBean ret = owner.app.getApi().uploadAvatar(owner.activity, headImg, null);
        return ret;
    }

    @Override
    protected void onPostExecute(UserInfoBean result) {
        super.onPostExecute(result);
        owner.activity.dismissLoading();
        // On success, the new avatar URL is stored, local user info is refreshed and the event is
        // posted, all before the page finishes. A null or failed result keeps the page open behind
        // a warning dialog, so the user can commit again.
        if (null != result && result.isOk()) {
            owner.showToast("头像更新成功");
            AppData.userinfo.setAbsolute(result.getAbsolute());
            AppData.refreshLocalUserInfo(owner.activity);
            de.greenrobot.event.EventBus.getDefault().post(new HeadImageChangedEvent(owner.callback, result.getAbsolute()));
            owner.activity.finish();
        } else {
            DialogUtils.showWarningDialog(owner.activity, "", (null == result ? "头像更新失败，请稍后再试" : result.getError("头像更新失败，请稍后再试")),
                    owner.getString(R$string.ok), null);
        }
    }

    public HeadImageSelectActivity$UploadAvatarTask(HeadImageSelectActivity paramHeadImageSelectActivity)
    {
        super();
        this.owner = paramHeadImageSelectActivity;
    }
}
