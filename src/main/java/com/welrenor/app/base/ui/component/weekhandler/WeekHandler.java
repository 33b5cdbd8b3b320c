package com.welrenor.app.base.ui.component.weekhandler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler of the main thread, for the countdowns the screens post.
 */
public class WeekHandler extends Handler {

    public WeekHandler() {
        super(Looper.getMainLooper());
    }
}
