package me.garbevo.money.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Once the user is known, the splash stays for its delay, then the main page follows. */
class LoadingHandler extends Handler {
    private final LoadingActivity activity;

    LoadingHandler(LoadingActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        long wait = activity.splashDelay - (System.currentTimeMillis() - activity.startTime);
        if (wait > 0) {
            sendEmptyMessageDelayed(msg.what, wait);
            return;
        }
        activity.startPage(MainActivity.class);
        activity.finish();
    }
}
