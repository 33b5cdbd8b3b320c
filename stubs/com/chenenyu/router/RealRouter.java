// Stand-in for chenenyu Router 1.2.x (not served here): one routing request.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.Serializable;

public class RealRouter {
    private final Uri uri;
    private final Bundle extras = new Bundle();
    private int flags;
    private int requestCode = -1;

    RealRouter(String url) {
        uri = Uri.parse(url);
    }

    public RealRouter with(String key, Object value) {
        if (value == null || value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("unsupported extra " + key + ": " + value.getClass());
        }
        return this;
    }

    public RealRouter addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public RealRouter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Query parameters as String extras, then the extras given, then the URL itself. */
    private Bundle arguments() {
        Bundle bundle = new Bundle();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        bundle.putAll(extras);
        bundle.putString(Router.RAW_URI, uri.toString());
        return bundle;
    }

    /** Starts the activity of the route; a URL with no route opens nothing. */
    public void go(Context context) {
        Intent intent = intent(context);
        if (intent == null) return;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /** Starts it from the fragment, whose onActivityResult gets the result of a requestCode. */
    public void go(Fragment fragment) {
        Intent intent = intent(fragment.getContext());
        if (intent == null) return;
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    private Intent intent(Context context) {
        Class<?> target = Router.match(uri);
        if (target == null || !Activity.class.isAssignableFrom(target)) {
            Log.w(Router.TAG, "no activity route for " + uri);
            return null;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(arguments());
        intent.addFlags(flags);
        return intent;
    }

    /** A new instance of the fragment of the route, with its arguments; null with no route. */
    public Object getFragment(Context context) {
        Class<?> target = Router.match(uri);
        if (target == null || Activity.class.isAssignableFrom(target)) {
            Log.w(Router.TAG, "no fragment route for " + uri);
            return null;
        }
        try {
            Object fragment = target.getDeclaredConstructor().newInstance();
            target.getMethod("setArguments", Bundle.class).invoke(fragment, arguments());
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + target, e);
        }
    }
}
