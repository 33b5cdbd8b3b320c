package me.garbevo.money.task;

import android.os.AsyncTask;

/**
 * The module's background task: an AsyncTask that tells whether it is still running.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected final String TAG = getClass().getSimpleName();

    public boolean isRunning() {
        return getStatus() == Status.RUNNING && !isCancelled();
    }
}
