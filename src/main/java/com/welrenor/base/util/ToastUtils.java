package com.welrenor.base.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
