package com.welrenor.app;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.chenenyu.router.Router;
import com.ixlefen.framework.android.qlink.QLinkRouter;

/**
 * Hands a link from outside the app to the router that owns its scheme: me.welrenor:// to QLink,
 * welrenor:// and http://welrenor.com/ to the Router.
 */
public class UrlRouter {
    private static final UrlRouter INSTANCE = new UrlRouter();

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public void open(Activity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        if (QLinkRouter.SCHEME.equals(uri.getScheme())) {
            QLinkRouter.getInstance().open(activity, uri);
        } else if ("welrenor".equals(uri.getScheme()) || "welrenor.com".equals(uri.getHost())) {
            Router.build(uri.toString()).go(activity);
        } else {
            Log.w("UrlRouter", "not a link of this app: " + uri);
        }
    }
}
