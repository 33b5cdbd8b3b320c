// Stand-in for chenenyu Router 1.2.x (not served here): the members the app calls, doing the real
// routing. Routes come from @Route, found through the index that tools/index-processor writes.
package com.chenenyu.router;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.chenenyu.router.annotation.Route;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Router {
    /** Extra that carries the URL a target was opened with. */
    public static final String RAW_URI = "raw_uri";

    static final String TAG = "Router";
    private static final String INDEX = "META-INF/annotated/" + Route.class.getName();

    private static final Map<String, Class<?>> ROUTES = new LinkedHashMap<>();
    static boolean debuggable;

    private Router() {
    }

    /** Loads the route table of every class annotated with @Route. */
    public static synchronized void initialize(Context context, boolean debug) {
        debuggable = debug;
        ROUTES.clear();
        ClassLoader loader = context.getClassLoader();
        try {
            Enumeration<URL> indexes = loader.getResources(INDEX);
            while (indexes.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(
                        indexes.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String name; (name = in.readLine()) != null; ) {
                        if (name.isEmpty()) continue;
                        Class<?> target = Class.forName(name, false, loader);
                        for (String route : target.getAnnotation(Route.class).value()) {
                            ROUTES.put(route, target);
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("route index unreadable", e);
        }
        if (debuggable) Log.d(TAG, "routes: " + ROUTES);
    }

    public static RealRouter build(String url) {
        return new RealRouter(url);
    }

    /**
     * The target of a URL: a bare route matches the same text, or its path whatever its query; a URL
     * matches a route with the same scheme, authority and path, whatever its query.
     */
    static synchronized Class<?> match(Uri uri) {
        Class<?> direct = ROUTES.get(uri.toString());
        if (direct != null) return direct;
        if (uri.getScheme() == null) return ROUTES.get(uri.getPath());
        for (Map.Entry<String, Class<?>> route : ROUTES.entrySet()) {
            Uri pattern = Uri.parse(route.getKey());
            if (uri.getScheme().equals(pattern.getScheme())
                    && equal(uri.getAuthority(), pattern.getAuthority())
                    && equal(trimSlash(uri.getPath()), trimSlash(pattern.getPath()))) {
                return route.getValue();
            }
        }
        return null;
    }

    private static String trimSlash(String path) {
        return path == null || path.equals("/") ? "" : path;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
