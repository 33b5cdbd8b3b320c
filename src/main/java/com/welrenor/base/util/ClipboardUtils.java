package com.welrenor.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {
    private ClipboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static ClipboardManager manager() {
        return (ClipboardManager) Utils.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(CharSequence text) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, or null when it holds none. */
    public static CharSequence getText() {
        ClipData clip = manager().getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            return clip.getItemAt(0).coerceToText(Utils.getApplicationContext());
        }
        return null;
    }
}
