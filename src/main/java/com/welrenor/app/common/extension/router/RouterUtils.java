package com.welrenor.app.common.extension.router;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.chenenyu.router.Router;

public class RouterUtils {

    public static void open(Context context, String targetUrl) {
        if (!TextUtils.isEmpty(targetUrl))
            Router.build(targetUrl).go(context);
    }

    public static void open4Result(Context context, String targetUrl, int requestCode) {
        if (!TextUtils.isEmpty(targetUrl))
            Router.build(targetUrl).requestCode(requestCode).go(context);
    }

    public static Fragment getFragment(Context context, String targetUrl) {
        if (!TextUtils.isEmpty(targetUrl)) {
            return (Fragment) Router.build(RouterMap.RouterFragment + targetUrl).getFragment(context);
        }
        return null;
    }

}
