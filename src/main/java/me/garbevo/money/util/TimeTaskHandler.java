package me.garbevo.money.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Checks a running trial task (message 2): before Android 5.0 it adds the time the app was in the
 * foreground every 5 s; once the use time is reached the task is submitted, once.
 */
class TimeTaskHandler extends Handler {
    private final TimeTaskCtrl ctrl;

    TimeTaskHandler(TimeTaskCtrl ctrl) {
        super(Looper.getMainLooper());
        this.ctrl = ctrl;
    }

    @Override
    public void handleMessage(Message msg) {
        if (ctrl.isJobDone) return;
        if (!AppUtils.hasLollipop()) {
            ctrl.updateProgress();
        }
        if (ctrl.usedTime >= ctrl.requiredTime) {
            if (ctrl.submitTask == null || !ctrl.submitTask.isRunning()) {
                ctrl.submitTask = new SubmitTask(ctrl);
                ctrl.submitTask.execute();
            }
        } else if (!AppUtils.hasLollipop()) {
            sendEmptyMessageDelayed(msg.what, 5 * 1000);
        }
    }
}
