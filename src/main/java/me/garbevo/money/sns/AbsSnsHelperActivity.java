package me.garbevo.money.sns;

import android.app.AlertDialog;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import me.garbevo.money.ui.BaseActivity;

/**
 * A page that can share: the user picks one of the platforms, the share goes out through ShareSDK.
 */
public abstract class AbsSnsHelperActivity extends BaseActivity {

    public void showShareDialog(final SnsBean data, final String[] plats) {
        new AlertDialog.Builder(this).setItems(plats, (dialog, which) -> share(data, plats[which])).show();
    }

    private void share(SnsBean data, String plat) {
        ShareSDK.initSDK(this);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(data.title);
        params.setText(data.text);
        params.setUrl(data.url);
        params.setTitleUrl(data.url);
        params.setImageUrl(data.imageUrl);
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(plat);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                runOnUiThread(() -> showToast("分享成功"));
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                runOnUiThread(() -> showToast("分享失败"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        platform.share(params);
    }
}
