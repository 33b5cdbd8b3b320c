package com.welrenor.app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.base.util.SPUtils;

/**
 * The app config the splash fetches, kept for the next start; null before the first fetch.
 */
public class ConfigManager {
    private static final String KEY = "app_config";
    private static final ConfigManager INSTANCE = new ConfigManager();

    private KGGetConfigBody config;

    public static ConfigManager getInstance(Context context) {
        return INSTANCE;
    }

    public KGGetConfigBody getConfig() {
        String json = SPUtils.getInstance().getString(KEY);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, KGGetConfigBody.class);
    }

    public ConfigManager setConfig(KGGetConfigBody config) {
        this.config = config;
        return this;
    }

    public void save() {
        SPUtils.getInstance().put(KEY, new Gson().toJson(config));
    }
}
