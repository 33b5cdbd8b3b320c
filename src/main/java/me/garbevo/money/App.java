package me.garbevo.money;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.garbevo.money.api.Api;
import me.garbevo.money.util.AppLog;

/**
 * The module's state, set up by the host application (init): its context, the open pages, the
 * avatar images and the API.
 */
public class App {
    /** The page to show when a WeChat payment is done. */
    public static String callbackUrl;

    private static final App INSTANCE = new App();

    private Context context;
    private final PageList activityManager = new PageList();
    private final ImageLoader imageLoader = new ImageLoader();
    private final Api api = new Api();

    public static App getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
        AppData.init(application);
    }

    public Context getContext() {
        return context;
    }

    public PageList getActivityManager() {
        return activityManager;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public Api getApi() {
        return api;
    }

    /** The module's open pages. */
    public static class PageList {
        private final List<Activity> activities = new ArrayList<>();

        public void addActivity(Activity activity) {
            activities.add(activity);
        }

        public void removeActivity(Activity activity) {
            activities.remove(activity);
        }
    }

    /** Images by URL: the first load fetches one, later loads answer from memory. */
    public static class ImageLoader {
        private final Map<String, Bitmap> cache = new ConcurrentHashMap<>();

        /** The image, or null when there is none or it can't be fetched. */
        public Bitmap loadBitmap(String url) {
            if (TextUtils.isEmpty(url)) return null;
            Bitmap bitmap = cache.get(url);
            if (bitmap == null) {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    AppLog.e("ImageLoader", url + ": " + e.getMessage());
                }
                if (bitmap != null) cache.put(url, bitmap);
            }
            return bitmap;
        }
    }
}
