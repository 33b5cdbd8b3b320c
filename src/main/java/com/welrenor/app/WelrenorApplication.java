/*
 * Application subclass installing MultiDex right after the base context attaches, ahead of
 * onCreate and other startup work.
 */
package com.welrenor.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.welrenor.app.main.MainApplication;

public class WelrenorApplication extends MainApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
