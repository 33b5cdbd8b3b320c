package com.welrenor.app.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welrenor.app.bean.KGLanguages;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The UI texts: the language pack downloaded from the config's app_language_cdn, or the default
 * pack shipped in assets while none is downloaded.
 */
public class LanguageManager {
    private static final String FILE = "languages.json";
    private static LanguageManager instance;

    private final Context context;
    private KGLanguages languages;

    private LanguageManager(Context context) {
        this.context = context;
    }

    public static synchronized LanguageManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new LanguageManager(app);
        }
        return instance;
    }

    public String getLanguageFilePath() {
        return new File(context.getFilesDir(), FILE).getPath();
    }

    public synchronized KGLanguages getLanguages() {
        if (languages == null && !reload()) {
            clear();
            reload();
        }
        return languages;
    }

    /**
     * Drops the downloaded pack.
     */
    public void clear() {
        new File(getLanguageFilePath()).delete();
    }

    /**
     * Reads the downloaded pack, or the default one when there is none.
     *
     * @return false when the pack can't be read
     */
    public synchronized boolean reload() {
        File file = new File(getLanguageFilePath());
        try (InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            KGLanguages read = new Gson().fromJson(reader, KGLanguages.class);
            if (read == null) {
                return false;
            }
            languages = read;
            return true;
        } catch (IOException | JsonParseException e) {
            return false;
        }
    }
}
