/*
 * Downloads a task's APK in the background into a temporary file next to the final download path.
 * It announces the start on the UI thread and hands this task to the progress listener given to
 * the API download call.
 */
package me.garbevo.money.util;

import java.io.File;

import me.garbevo.money.task.BaseAsyncTask;

class ApkDownloadTask extends BaseAsyncTask<Void, Void, Void> {
    final TimeTaskCtrl ctrl;
    long preLogTime;
    File tempApkFile;

    ApkDownloadTask(TimeTaskCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    protected void onCancelled() {
        // Cancelling removes the partial temp file; the null check covers a cancel that comes
        // before the background step has created the File.
        super.onCancelled();
        if (tempApkFile != null) {
            tempApkFile.delete();
        }
    }

    @Override
    protected Void doInBackground(Void... args) {
        ctrl.activity.runOnUiThread(new ApkDownloadStartRunnable(this));

        String downloadFilePath = ctrl.taskBean.getDownloadFilePath();
        tempApkFile = new File(downloadFilePath + ".apk.temp");
        // 删除之前残留的临时文件
        tempApkFile.delete();

        AppLog.d(TAG, "start download : " + ctrl.taskBean.getApkUrl());
        ctrl.activity.app.getApi().download(ctrl.taskBean.getApkUrl(), tempApkFile,
                new ApkDownloadProgressListener(this));
        return null;
    }

}
