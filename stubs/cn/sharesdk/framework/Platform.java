// Stand-in for ShareSDK (Mob; not served here, and sharing and sign-in services can't be had):
// plain. A platform's client counts as there when its app is installed; a share is reported done
// at once; showUser signs in a local account (a new user id) at once, removeAccount ends it.
package cn.sharesdk.framework;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** What is shared. */
    public static class ShareParams {
        final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** The package of the platform's own app. */
    private String clientPackage() {
        switch (name) {
            case "Wechat":
            case "WechatMoments":
                return "com.tencent.mm";
            case "SinaWeibo":
                return "com.sina.weibo";
            default:
                return "com.tencent.mobileqq";
        }
    }

    public boolean isClientValid() {
        try {
            ShareSDK.context.getPackageManager().getPackageInfo(clientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) listener.onComplete(this, ACTION_SHARE, params.params);
    }

    public void showUser(String account) {
        String id = UUID.randomUUID().toString();
        db.values.put("userID", id);
        db.values.put("unionid", id);
        if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>(db.values));
    }

    public PlatformDb getDb() {
        return db;
    }
}
