package com.ixlefen.framework.android.qlink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's own links, me.welrenor://NAME?k=v: NAME is a route of @QLinkActivity or
 * @QLinkFragment, each query value goes in as an extra (argument) typed like the target's
 * @QLinkExtra field of that name, a String otherwise. Other links are handed to the system.
 */
public class QLinkRouter {
    public static final String SCHEME = "me.welrenor";
    private static final String TAG = "QLinkRouter";
    private static QLinkRouter instance;

    private final Map<String, Class<?>> activities = new HashMap<>();
    private final Map<String, Class<?>> fragments = new HashMap<>();

    private QLinkRouter() {
        load(QLinkActivity.class, activities);
        load(QLinkFragment.class, fragments);
    }

    public static synchronized QLinkRouter getInstance() {
        if (instance == null) {
            instance = new QLinkRouter();
        }
        return instance;
    }

    /** Routes from the index of annotated classes that the build writes. */
    private void load(Class<? extends Annotation> type, Map<String, Class<?>> into) {
        ClassLoader loader = getClass().getClassLoader();
        try {
            Enumeration<URL> indexes = loader.getResources("META-INF/annotated/" + type.getName());
            while (indexes.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(
                        indexes.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String name; (name = in.readLine()) != null; ) {
                        if (name.isEmpty()) continue;
                        Class<?> target = Class.forName(name, false, loader);
                        Annotation annotation = target.getAnnotation(type);
                        String[] routes = annotation instanceof QLinkActivity
                                ? ((QLinkActivity) annotation).value() : ((QLinkFragment) annotation).value();
                        for (String route : routes) {
                            into.put(route, target);
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("QLink index unreadable", e);
        }
    }

    public void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "openUrl: empty url");
            return;
        }
        open(context, Uri.parse(url));
    }

    public void open(Context context, Uri uri) {
        if (!SCHEME.equals(uri.getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Log.w(TAG, "no app opens " + uri);
            }
            return;
        }
        Class<?> target = activities.get(uri.getHost());
        if (target == null) {
            Log.w(TAG, "no activity for " + uri);
            return;
        }
        Intent intent = new Intent(context, target).putExtras(arguments(uri, target));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A new fragment of the link's route with the link's arguments, null when the link has none. */
    public Fragment getFragment(String url) {
        Uri uri = Uri.parse(url);
        Class<?> target = SCHEME.equals(uri.getScheme()) ? fragments.get(uri.getHost()) : null;
        if (target == null) {
            return null;
        }
        try {
            Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
            fragment.setArguments(arguments(uri, target));
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + target, e);
        }
    }

    private static Bundle arguments(Uri uri, Class<?> target) {
        Map<String, Class<?>> types = new HashMap<>();
        for (Class<?> c = target; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                QLinkExtra extra = field.getAnnotation(QLinkExtra.class);
                if (extra != null) {
                    types.put(extra.name().isEmpty() ? field.getName() : extra.name(), field.getType());
                }
            }
        }
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            Class<?> type = types.get(name);
            try {
                if (type == int.class || type == Integer.class) {
                    bundle.putInt(name, Integer.parseInt(value));
                } else if (type == float.class || type == Float.class) {
                    bundle.putFloat(name, Float.parseFloat(value));
                } else if (type == boolean.class || type == Boolean.class) {
                    bundle.putBoolean(name, "1".equals(value) || Boolean.parseBoolean(value));
                } else {
                    bundle.putString(name, value);
                }
            } catch (NumberFormatException e) {
                // a value that isn't a number is left out, as an absent one is
                Log.w(TAG, "not a number, left out: " + name + "=" + value);
            }
        }
        return bundle;
    }
}
