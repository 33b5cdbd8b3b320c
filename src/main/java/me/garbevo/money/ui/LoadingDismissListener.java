package me.garbevo.money.ui;

import android.content.DialogInterface;

import me.garbevo.money.task.BaseAsyncTask;

/** Closing the loading dialog cancels the requests it was shown for. */
class LoadingDismissListener implements DialogInterface.OnDismissListener {
    private final BaseActivity activity;

    LoadingDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (BaseAsyncTask request : activity.requests) {
            if (request.isRunning()) request.cancel(true);
        }
        activity.requests.clear();
    }
}
