package me.garbevo.money.util;

import java.io.File;

import me.garbevo.money.api.Api;

/**
 * Keeps the task's download progress (for action 104); once the whole APK is there it takes its
 * final name and is offered for installing.
 */
class ApkDownloadProgressListener implements Api.ProgressListener {
    private final ApkDownloadTask task;

    ApkDownloadProgressListener(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(long done, long total) {
        TimeTaskCtrl ctrl = task.ctrl;
        ctrl.taskBean.setProgress((int) (done * 100 / total));
        if (done == total) {
            final File apk = new File(ctrl.taskBean.getDownloadFilePath() + ".apk");
            if (task.tempApkFile.renameTo(apk)) {
                ctrl.apkFile = apk;
                ctrl.activity.runOnUiThread(() -> AppUtils.installApp(ctrl.activity, apk));
            }
        }
    }
}
